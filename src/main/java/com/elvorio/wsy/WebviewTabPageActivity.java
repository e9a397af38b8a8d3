package com.elvorio.wsy;

/**
 * The web screen for pages of the shop's own host.
 */
public class WebviewTabPageActivity extends webviewActivity {
}
