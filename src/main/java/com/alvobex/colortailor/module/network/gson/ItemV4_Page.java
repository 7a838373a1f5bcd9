package com.alvobex.colortailor.module.network.gson;

/**
 * Paging info of the main-screen lists (new lines, weekly lips, artist colours): same keys as Page.
 */
public class ItemV4_Page extends Page {
}
