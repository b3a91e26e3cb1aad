/*
 * Place search hit made of three optional levels, each a small nested holder of an id and a name.
 * The deepest non-null level tells what the hit is: an area hit has all three set, a country hit
 * leaves area null, and a continent hit leaves both country and area null.
 */
package com.synero.lot.android.model.net;

/**
 * One hit of the place search. A continent hit has only continent set, a country hit also has
 * country, and an area hit has all three.
 */
public class AllPlace {
    private ContinentBean continent;
    private CountryBean country;
    private AreaBean area;

    public ContinentBean getContinent() {
        return continent;
    }

    public void setContinent(ContinentBean continent) {
        this.continent = continent;
    }

    public CountryBean getCountry() {
        return country;
    }

    public void setCountry(CountryBean country) {
        this.country = country;
    }

    public AreaBean getArea() {
        return area;
    }

    public void setArea(AreaBean area) {
        this.area = area;
    }

    /**
     * Holds the id as text, as ContinentVO does, but it has no equals override, so two instances
     * with the same id are not equal.
     */
    public static class ContinentBean {
        private String continentId;
        private String continentName;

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
    }

    /**
     * Inside AllPlace this nested type hides the top-level CountryBean of the same package, which
     * has long ids and is Parcelable. Outside the class, refer to it as AllPlace.CountryBean.
     */
    public static class CountryBean {
        private String countryId;
        private String countryName;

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
    }

    /**
     * Deepest level of a hit; when it is non-null, continent and country are set as well.
     */
    public static class AreaBean {
        private String areaId;
        private String areaName;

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
    }
}
