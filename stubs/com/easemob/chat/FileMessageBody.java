// Stand-in for the Easemob chat SDK (com.easemob.chat.FileMessageBody): a message body that is a
// file, kept by its local path (and the remote address it came from, if any).
package com.easemob.chat;

import java.io.File;

public abstract class FileMessageBody extends MessageBody {

    String fileName;
    String localUrl;
    String remoteUrl;

    FileMessageBody(String localUrl, String remoteUrl) {
        this.localUrl = localUrl;
        this.remoteUrl = remoteUrl;
        String path = localUrl != null ? localUrl : remoteUrl;
        this.fileName = path == null ? null : new File(path).getName();
    }

    public String getFileName() {
        return fileName;
    }

    public String getLocalUrl() {
        return localUrl;
    }
}
