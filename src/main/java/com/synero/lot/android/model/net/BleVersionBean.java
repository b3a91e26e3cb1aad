/*
 * Serializable holder of three strings, each starting empty rather than null.
 */
package com.synero.lot.android.model.net;

import java.io.Serializable;

public class BleVersionBean implements Serializable {

  public String typeName = "";
  public String version = "";
  public String fileUrl = "";
}
