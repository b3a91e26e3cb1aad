package com.synero.lot.android.model.net;

import java.io.Serializable;
import java.util.Objects;

/**
 * A country in the location picker. The id is kept as text; select marks the chosen row.
 */
public class CountryVO implements Serializable {
    private String countryId;
    private String countryName;
    public boolean select;

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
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
        if (!(o instanceof CountryVO)) {
            return false;
        }
        return Objects.equals(countryId, ((CountryVO) o).countryId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(countryId);
    }
}
