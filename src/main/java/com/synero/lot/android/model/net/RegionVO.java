package com.synero.lot.android.model.net;

import java.io.Serializable;
import java.util.Objects;

/**
 * An area (region) in the location picker. The id is kept as text; select marks the chosen row.
 */
public class RegionVO implements Serializable {
    private String areaId;
    private String areaName;
    public boolean select;

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    /**
     * Rows from the list and the choice saved as JSON are different objects; the selection screens
     * match them with equals, so only the id counts.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RegionVO)) {
            return false;
        }
        return Objects.equals(areaId, ((RegionVO) o).areaId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(areaId);
    }
}
