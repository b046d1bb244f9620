/*
 * Holds the result of one remote call: a payload with api, version, return code, message and data,
 * plus raw response text, a state code, headers and a trace list. The constructor stamps api and
 * version into the payload, and the error methods overwrite its return code and message. Each
 * status check hands the return code to ErrorCode for classification, and the accessors return
 * null when no payload is set.
 */
package com.brivazo.mwpsdk.domain;

import com.brivazo.mwpsdk.api.IPayload;
import com.brivazo.mwpsdk.api.IRemoteResponse;
import com.brivazo.mwpsdk.util.ErrorCode;
import com.brivazo.mwpsdk.util.StringUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class MWPResponse implements IRemoteResponse {

	private IPayload payload;

	private String rawData;

	private int stateCode;

	private Map<String, String> headers;

	private final List<Map> points = new LinkedList<Map>();

	/**
	 * The given payload must be non-null and is changed in place: api and v are written into it
	 * before it is stored.
	 */
	public MWPResponse(String api, String v, IPayload payload) {
		payload.setApi(api);
		payload.setV(v);
		setPayload(payload);
	}

	/**
	 * A null errorCode leaves the payload unchanged; otherwise ret becomes the constant's name and
	 * msg its desc text.
	 */
	public void error(ErrorCode errorCode) {
		if (errorCode != null) {
			this.getPayload().setRet(errorCode.name());
			this.getPayload().setMsg(errorCode.desc);
		}
	}
	
	/**
	 * Same as error(ErrorCode), but the caller's msg replaces the code's desc.
	 */
	public void error(ErrorCode errorCode, String msg) {
		if (errorCode != null) {
			this.getPayload().setRet(errorCode.name());
			this.getPayload().setMsg(msg);
		}
	}

	@Override
	public IPayload getPayload() {
		return payload;
	}

	@Override
	public void setPayload(IPayload payload) {
		this.payload = payload;
	}
 
	@Override
	public int getStateCode() {
		return stateCode;
	}

	@Override
	public void setStateCode(int stateCode) {
		this.stateCode = stateCode;
	}

	@Override
	public Map<String, String> getHeaders() {
		return headers;
	}

	@Override
	public void setHeaders(Map headers) {
		this.headers = headers;
	}

	@Override
	public String getRawData() {
		return rawData;
	}

	@Override
	public void setRawData(String rawData) {
		this.rawData = rawData;
	}

	/**
	 * Returns null unless a payload is set and its api and v are both non-blank; otherwise both go
	 * through StringUtils.concatStr2LowerCase to form one key.
	 */
	@Override
	public String getFullKey() {
		if (payload != null && !StringUtils.isBlank(payload.getApi()) && !StringUtils.isBlank(payload.getV())) {
			return StringUtils.concatStr2LowerCase(payload.getApi(), payload.getV());
		}
		return null;
	}

	@Override
	public String getApi() {
		if (payload != null)
			return payload.getApi();
		else
			return null;
	}

	@Override
	public String getV() {
		if (payload != null)
			return payload.getV();
		else
			return null;
	}

	@Override
	public String getRet() {
		if (payload != null)
			return payload.getRet();
		else
			return null;
	}

	@Override
	public String getMsg() {
		if (payload != null)
			return payload.getMsg();
		else
			return null;
	}

	@Override
	public Object getData() {
		if (payload != null)
			return payload.getData();
		else
			return null;
	}

	/**
	 * Success needs both a success return code and non-null raw data, so a success code with no
	 * raw text still reports false.
	 */
	@Override
	public boolean isApiSuccess() {
		return ErrorCode.isSuccess(getRet()) && getRawData() != null;
	}

	@Override
	public boolean isSystemError() {
		return ErrorCode.isSystemError(getRet());
	}
	
	@Override
	public boolean isNetworkError() {
		return ErrorCode.isNetworkError(getRet());
	}
	
	@Override
	public boolean isNoNetwork() {
		return ErrorCode.isNoNetwork(getRet());
	}

	@Override
	public boolean isIllegalSign() {
		return ErrorCode.isIllegalSign(getRet());
	}
	
	@Override
	public boolean isSdkError() {
		return ErrorCode.isSdkError(getRet());
	}

	@Override
	public boolean isBusinessError() {
		return ErrorCode.isBizError(getRet());
	}

	/**
	 * Returns the live list itself, so entries a caller adds are seen by every later reader.
	 */
	@Override
	public List<Map> getRemoteTrace() {
		return points;
	}

	@Override
	public boolean isExpiredRequest() {
		return ErrorCode.isExpiredRequest(getRet());
	}

	@Override
	public boolean isSessionInvalid() {
		return ErrorCode.isSessionInvalid(getRet());
	}
	
	@Override
	public String toString() {
		return "MWPResponse{" +
				"payload=" + payload +
				", rawData='" + rawData + '\'' +
				", stateCode=" + stateCode +
				", headers=" + headers +
				'}';
	}
}
