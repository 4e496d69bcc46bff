// Stand-in for the dx captcha SDK's DXCaptchaEvent (a captcha service that can't be had): what a
// captcha reports to its listener.
package com.dx.mobile.captcha;

public enum DXCaptchaEvent {
    DXCAPTCHA_SUCCESS
}
