/*
 * Audio chat message whose network body is a 4-byte length header followed by the audio bytes.
 * parseFromNet splits the body, writes the audio to a new file in the audio save directory, and
 * keeps path, length and read status as JSON in msgContent. parseFromDb reads that JSON back.
 * getSendContent rebuilds the header plus file bytes for sending.
 */
package com.brivazo.imsdk.data.domain;

import android.text.TextUtils;

import com.brivazo.imbase.conn.IMConnApi;
import com.brivazo.improtocol.entity.PEMessage;
import com.brivazo.improtocol.entity.PEMsgHistory;
import com.brivazo.imsdk.data.entity.IMMessageEntity;
import com.brivazo.imsdk.data.file.IMFilePath;
import com.brivazo.imsdk.manager.IMChat;
import com.brivazo.imutils.ByteUtil;
import com.brivazo.imutils.FileUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * 说明：音频消息，显示类型为音频 长度为4bytes,用4bytes来转化int来表示音频大小
 */

public final class IMAudioMessage extends IMMessageEntity {

    /**
     * 默认音频后缀名
     */
    private final String DEFAULT_AUDIO_SUFFIX = ".spx";
    /**
     * 音频地址
     */
    private String audioPath = "";
    /**
     * 音频长度
     */
    private int audiolength = 0;

    /**
     * 已读状态
     */
    private int readStatus = 1;

    public IMAudioMessage() {
        super();
    }

    public IMAudioMessage(PEMessage msg) {
        super(msg);
    }

    /**
     * 转换历史为消息
     *
     * @param msgHistory
     * @param loginUserId
     */
    public IMAudioMessage(PEMsgHistory msgHistory, String loginUserId) {
        super(msgHistory, loginUserId);
    }

    /**
     * base class to createed
     *
     * @param entity
     */
    public IMAudioMessage(IMMessageEntity entity) {
        super(entity);
    }

    @Override
    public int getDisplayType() {
        return 3;
    }

    /**
     * 音频转换为前4 byte is audio length+ audio content
     */
    @Override
    public void parseFromNet(byte[] body) {
        status = 3;
        readStatus = 1;
        displayType = 3;

        // A body shorter than the 4-byte header does not fail; the message gets an empty path,
        // length 0 and read status 2. A null body throws here.
        if (body.length < 4) {
            readStatus = 2;
            audioPath = "";
            audiolength = 0;
        } else {

            byte[] dest = new byte[4];
            int bodySize = body.length;
            // Example: for a 10-byte body, dest gets bytes 0-3 and resource gets bytes 4-9 (6
            // bytes of audio).
            byte[] resource = new byte[bodySize - 4];

            System.arraycopy(body, 0, dest, 0, 4);
            System.arraycopy(body, 4, resource, 0, bodySize - 4);

            // The header value becomes audiolength as is; it is not compared with the real number
            // of audio bytes.
            int length = ByteUtil.byteArray2int(dest);

            // File name is save directory + login user id + "_" + current millis + "_" + random
            // UUID + ".spx", so every saved message gets its own file.
            String audioPath = IMFilePath.getSavePath(IMFilePath.Type.AUDIO,
                    IMChat.getInstance().getmContext());
            // The local audioPath above is only the directory and shadows the field; the field is
            // set from tempPath further down.
            StringBuilder sb = new StringBuilder();
            sb.append(audioPath)
                    .append(IMConnApi.getInstance().getLoginUserId())
                    .append("_")
                    .append(String.valueOf(System.currentTimeMillis()))
                    .append("_")
                    .append(UUID.randomUUID().toString())
                    .append(DEFAULT_AUDIO_SUFFIX);

            String tempPath = "";
            // If saving fails the path stays empty, so the message keeps its length but has no
            // file.
            if (FileUtil.saveResource(resource, sb.toString())) {
                tempPath = sb.toString();
            }

            this.audiolength = length;
            this.audioPath = tempPath;
        }
        // Both branches reach this line, so msgContent holds the JSON of the three fields for
        // storage and for parseFromDb.
        this.msgContent = this.getJsoncontent();
    }

    @Override
    public void parseFromDb() {
        // Empty content keeps the defaults. getString/getInt throw on a missing key; the exception
        // is only printed, and fields read before that key keep their new values.
        if (!TextUtils.isEmpty(msgContent)) {
            try {
                JSONObject audioJsonObj = new JSONObject(msgContent);
                audioPath = audioJsonObj.getString("audioPath");
                audiolength = audioJsonObj.getInt("audiolength");
                readStatus = audioJsonObj.getInt("readStatus");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the same three keys parseFromDb reads; a key renamed in one place breaks the other.
     */
    public String getJsoncontent() {
        JSONObject json = new JSONObject();
        try {
            json.put("audioPath", audioPath);
            json.put("audiolength", audiolength);
            json.put("readStatus", readStatus);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    @Override
    public byte[] getSendContent() {
        // With an empty path only these 4 header bytes are returned.
        byte[] dest = ByteUtil.intToBytes(this.audiolength);
        if (!TextUtils.isEmpty(audioPath)) {
            byte[] resource = FileUtil.getFileContent(this.audioPath);
            if (resource == null) {
                // 音频文件读取失败
                return null;
            }
            // Example: a 100-byte file gives a 104-byte array, header in bytes 0-3 and audio from
            // byte 4.
            byte[] finalResource = new byte[resource.length + 4];
            System.arraycopy(dest, 0, finalResource, 0, 4);
            System.arraycopy(resource, 0, finalResource, 4, resource.length);
            dest = finalResource;
        }
        return dest;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    public int getAudiolength() {
        return audiolength;
    }

    public void setAudiolength(int audiolength) {
        this.audiolength = audiolength;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }
}
