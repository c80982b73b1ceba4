/*
 * Immutable pair of a two-letter code and a country name, set once in the constructor and only
 * read afterwards.
 */
package bahamas.serietv4.model;

public class Lang {
    private String code_alpha2;
    private String countryName;

    public Lang(String code_alpha2, String countryName) {
        this.code_alpha2 = code_alpha2;
        this.countryName = countryName;
    }

    public String getCode_alpha2() {
        return code_alpha2;
    }

    public String getCountryName() {
        return countryName;
    }
}
