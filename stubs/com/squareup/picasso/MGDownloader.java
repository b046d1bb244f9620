// Stand-in for the app framework's Picasso downloader (com.squareup.picasso.MGDownloader), which
// could fetch images through Cronet. No Cronet is bundled: images go through Picasso's own
// downloader, so useCronet always answers false and load reports carry no "chromium" mark.
package com.squareup.picasso;

public final class MGDownloader {

    private MGDownloader() {
    }

    public static boolean useCronet() {
        return false;
    }
}
