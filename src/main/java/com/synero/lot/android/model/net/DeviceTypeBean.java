/*
 * Serializable type code with four boxed time bounds, preset to 5, 90, 90 and 900.
 */
package com.synero.lot.android.model.net;

import java.io.Serializable;

public class DeviceTypeBean implements Serializable {

  public String typeCode = "";
  public Integer workStartTime = 5;
  public Integer workEndTime = 90;
  public Integer pauseStartTime = 90;
  public Integer pauseEndTime = 900;
}
