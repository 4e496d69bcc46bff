/*
 * Empty subclass of JCommonService; all behaviour comes from the JPush base class.
 */
package com.norlavio.cheersmall.service;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
	//极光推送service


}
