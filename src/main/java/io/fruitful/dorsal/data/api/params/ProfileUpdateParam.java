/*
 * Profile update request built by one of four constructors, each filling a different subset of
 * fields. Country and coordinate can be set only through their setters.
 */
package io.fruitful.dorsal.data.api.params;

public class ProfileUpdateParam {
    public ProfileUpdateParam(String name, Long dob, String location, String mobile, String oldPassword, String newPassword) {
        this.name = name;
        this.dob = dob;
        this.location = location;
        this.mobile = mobile;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }

    public ProfileUpdateParam(String name, Long dob, String location, String mobile) {
        this.name = name;
        this.dob = dob;
        this.location = location;
        this.mobile = mobile;
    }

    /**
     * Sets only mobile; every other field stays null.
     */
    public ProfileUpdateParam(String mobile) {
        this.mobile = mobile;
    }


    /**
     * Leaves all fields null for callers that rely only on the setters.
     */
    public ProfileUpdateParam() {

    }

    private String name;
    /**
     * Boxed Long, so an unset birth date stays null rather than becoming 0.
     */
    private Long dob;
    private String location;
    private String mobile;
    private String oldPassword;
    private String newPassword;

    public void setCountry(String country) {
        this.country = country;
    }

    private String country;

    public void setCoordinate(String coordinate) {
        this.coordinate = coordinate;
    }

    private String coordinate;
}
