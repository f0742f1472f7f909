/*
 * A plain holder whose fields are public and mutable, so the zip import can fill in the name,
 * publisher and tray after construction. stickers starts as an empty list, never null, and callers
 * fill it.
 */
package com.alvaza.stickermaker.AppStickerData;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class StickerPack {
    public String identifier;
    public String name;
    public String publisher;
    public Uri trayImage;
    public String publisherEmail;
    public String publisherWebsite;
    public String privacyPolicyWebsite;
    public String licenseAgreementWebsite;
    public List<Uri> stickers = new ArrayList<>();
    /** Whether the messaging app has added this pack. */
    public boolean status;

    /**
     * status isn't a parameter, so new packs start with it false. StickerPackStore doesn't save it
     * either, so it is also false after every load.
     */
    public StickerPack(String identifier, String name, String publisher, Uri trayImage, String publisherEmail,
                       String publisherWebsite, String privacyPolicyWebsite, String licenseAgreementWebsite, Context context) {
        this.identifier = identifier;
        this.name = name;
        this.publisher = publisher;
        this.trayImage = trayImage;
        this.publisherEmail = publisherEmail;
        this.publisherWebsite = publisherWebsite;
        this.privacyPolicyWebsite = privacyPolicyWebsite;
        this.licenseAgreementWebsite = licenseAgreementWebsite;
    }
}
