// Stand-in for the Easemob chat SDK (com.easemob.chat.ImageMessageBody): the picture of an IMAGE
// message.
package com.easemob.chat;

import java.io.File;

public class ImageMessageBody extends FileMessageBody {

    public ImageMessageBody(File imageFile) {
        super(imageFile.getAbsolutePath(), null);
    }

    ImageMessageBody(String localUrl, String remoteUrl) {
        super(localUrl, remoteUrl);
    }
}
