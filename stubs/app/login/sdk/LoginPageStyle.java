// Stand-in for the sign-in SDK's login page styles (outside service).
package app.login.sdk;

public enum LoginPageStyle {
    DEFAULT
}
