package io.fruitful.dorsal.data.api.params;

/**
 * Body of the change-password request: the current password, checked by the server, and the new
 * one.
 */
public class ChangePasswordParam {
    private String oldPassword;
    private String newPassword;

    public ChangePasswordParam(String oldPassword, String newPassword) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }
}
