// Stand-in for Qiyu's YSFOptions: the customer-service settings.
package com.qiyukf.unicorn.api;

public class YSFOptions {
}
