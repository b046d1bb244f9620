// Stand-in for the WeChat open SDK (com.tencent.mm.sdk.modelmsg.WXMediaMessage): what a share
// shows: title, description, thumbnail bytes and the shared object (page or picture).
package com.tencent.mm.sdk.modelmsg;

public class WXMediaMessage {

    /** The shared object: a web page or a picture. */
    public interface IMediaObject {
    }

    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public WXMediaMessage() {
    }

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
