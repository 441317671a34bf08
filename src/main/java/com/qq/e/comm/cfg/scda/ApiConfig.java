package com.qq.e.comm.cfg.scda;

/**
 * Base URL of the call-show server (uploads). The start or a test points it at the server it uses
 * (system property "ecohappy.call_show_url"); by default the local server stand-in.
 */
public class ApiConfig {
    public static String BASE_URL = System.getProperty("ecohappy.call_show_url", "http://127.0.0.1:8080");
}
