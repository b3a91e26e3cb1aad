package com.synero.lot.android.model.net;

import java.io.Serializable;
import java.util.Objects;

/**
 * A continent in the location picker. The id is kept as text, as the server and the stored
 * JSON carry it; select marks the chosen row.
 */
public class ContinentVO implements Serializable {
    private String continentId;
    private String continentName;
    public boolean select;

    public String getContinentId() {
        return continentId;
    }

    public void setContinentId(String continentId) {
        this.continentId = continentId;
    }

    public String getContinentName() {
        return continentName;
    }

    public void setContinentName(String continentName) {
        this.continentName = continentName;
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
        if (!(o instanceof ContinentVO)) {
            return false;
        }
        return Objects.equals(continentId, ((ContinentVO) o).continentId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(continentId);
    }
}
