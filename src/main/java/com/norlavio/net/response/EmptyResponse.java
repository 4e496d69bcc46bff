/*
 * Declares no members and, not extending ApiResponse, cannot type a ResponseCallback.
 */
package com.norlavio.net.response;

public class EmptyResponse {

}
