package com.jalvatro.bizcommon.imbase.msg.modle;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Map;

/**
 * One system (push) message as the server's history list sends it and as the local push database
 * gives it back. from is the message kind (a SysContactType.SysmsgType type string), to the client
 * id it was sent to, msg_type the content type and msg_text its content fields.
 */
public class SysMessage implements Serializable {

    private String from;
    private String to;
    private String msg_id;
    private String msg_type;
    private long send_time;
    private Map<String, String> msg_text;
    private String toUserId;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public long getSend_time() {
        return send_time;
    }

    public void setSend_time(long send_time) {
        this.send_time = send_time;
    }

    public Map<String, String> getMsg_text() {
        return msg_text;
    }

    public void setMsg_text(Map<String, String> msg_text) {
        this.msg_text = msg_text;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    /**
     * A message can be stored only with the fields the push table requires: its id, kind, target
     * client and content type.
     */
    public boolean isLegalMessage() {
        return !TextUtils.isEmpty(msg_id) && !TextUtils.isEmpty(from)
                && !TextUtils.isEmpty(to) && !TextUtils.isEmpty(msg_type);
    }
}
