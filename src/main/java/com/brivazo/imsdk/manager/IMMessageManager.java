/*
 * Routes chat messages between the app, the connection layer and the local database. Outgoing
 * entities become protocol packets, and the server's reply sets their status and message id before
 * the stored row and the session are updated. Incoming messages reach a packet receiver registered
 * in onStart, which acknowledges, stores and announces them as events. History requests fetch
 * pages of past messages from the server and store them in one batch. Results go to the caller's
 * callback when one is given, otherwise to an event posted on the shared IMMGEvent bus.
 */
package com.brivazo.imsdk.manager;

import android.content.Context;
import android.text.TextUtils;

import com.brivazo.imbase.conn.IMBaseManager;
import com.brivazo.imbase.conn.IMConnApi;
import com.brivazo.imbase.conn.IMPacketDispatchApi;
import com.brivazo.imbase.conn.callback.IMPacketReceiver;
import com.brivazo.imbase.conn.callback.IMRequestListener;
import com.brivazo.improtocol.Protocol;
import com.brivazo.improtocol.base.IMResponse;
import com.brivazo.improtocol.entity.PEMessage;
import com.brivazo.improtocol.entity.PEMsgHistory;
import com.brivazo.improtocol.packet.message.HistoryPacket;
import com.brivazo.improtocol.packet.message.ReadMsgAck;
import com.brivazo.improtocol.packet.message.RecvMsgPacket;
import com.brivazo.improtocol.packet.message.SendMsgPacket;
import com.brivazo.improtocol.packet.message.SendRecvMsgAck;
import com.brivazo.improtocol.protocol.MessageProtocol;
import com.brivazo.imsdk.callback.IMImageCallback;
import com.brivazo.imsdk.callback.IMValueCallback;
import com.brivazo.imsdk.data.IMDBApi;
import com.brivazo.imsdk.data.domain.IMImageMessage;
import com.brivazo.imsdk.data.entity.IMMessageEntity;
import com.brivazo.imsdk.data.entity.SessionInfo;
import com.brivazo.imsdk.data.support.BizEntity2Protocol;
import com.brivazo.imsdk.data.support.MsgAnalyzeEngine;
import com.brivazo.imsdk.event.MessageEvent;
import com.brivazo.imsdk.manager.openapi.IMessageAPI;
import com.brivazo.imutils.Logger;
import com.brivazo.imutils.otto.IMMGEvent;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class IMMessageManager extends IMBaseManager implements
		IMessageAPI {

  static final String TAG = IMMessageManager.class.getName();
  /**
   * Declared volatile so the double-checked locking in getInstance never hands another thread a
   * partly constructed instance.
   */
  private static volatile IMMessageManager mInstance = null;

  /**
   * The first null check skips the lock once the instance exists; the second, inside the lock,
   * stops two threads that both saw null from each creating one.
   */
  public static IMMessageManager getInstance() {
    if (null == mInstance) {
			synchronized (IMMessageManager.class) {
				if (null == mInstance) {
					mInstance = new IMMessageManager();
				}
			}
    }

    return mInstance;
  }

  public IMMessageManager() {
    super();
  }

  @Override
  protected void onStart(Context context) {
    super.onStart(context);
    // Subscribes packetReceiver to the receive-message protocol only, which is what lets onObtain
    // cast every matching response to RecvMsgPacket.Response.
    ArrayList<Protocol> eventList = new ArrayList<Protocol>();
    eventList.add(MessageProtocol.IMRecvMsg);
    IMPacketDispatchApi.getInstance().registerReceiver(packetReceiver, eventList);
  }

  @Override
  protected void onDestory() {
    super.onDestory();
		// Detaches the receiver so incoming messages stop being stored and posted once the manager
		// is destroyed.
		IMPacketDispatchApi.getInstance().unregisterReceiver(packetReceiver);
  }

  /**
   * Used whenever a send, receive or history result has no callback to go to, so listeners on the
   * bus learn of it instead.
   */
  final void triggerEvent(MessageEvent event) {
    Logger.d(TAG, "triggerEvent##MessageEvent :%s", event);
    IMMGEvent.getInstance().post(event);
  }

  @Override
  public void sendReadAck(SessionInfo session) {
		// A null session is ignored. Otherwise the read ack is sent and the local unread count is
		// cleared at once, without waiting for any server reply.
		if (session != null) {
			ReadMsgAck.Request request = new ReadMsgAck.Request(session.getSessionId());
			IMConnApi.getInstance().sendPacket(request);
			IMSessionManager.getInstance().removeUnread(session.getSessionId());
		}
  }

  @Override
  public void sendImage(IMImageMessage IMImageMessage, IMImageCallback callback) {
    Logger.d(TAG, "ImMessageManager#sendImage ");
		// An image with no URL is not sent; the callback's onUpLoadImage is invoked instead so the
		// image can be uploaded first.
		if (TextUtils.isEmpty(IMImageMessage.getUrl())) {
			callback.onUpLoadImage();
		} else {
			IMMessageManager.getInstance().sendMessageToServer(IMImageMessage, callback);
		}
  }

  @Override
  public void sendBatchImages(List<IMImageMessage> imageMessages, IMImageCallback callback) {
    Logger.i(TAG, "#image#sendImages size:%d", null == imageMessages ? 0 : imageMessages.size());
    if (null != imageMessages) {
      // Each image is sent on its own with the same callback, so that callback may be called once
      // per image; a null list logs size 0 and sends nothing.
      for (IMImageMessage imageMessage : imageMessages) {
        sendImage(imageMessage, callback);
      }
    }
  }

  protected void sendMessageToServer(final IMMessageEntity entity,
									 final IMValueCallback<IMMessageEntity> callback) {
    // The entity is converted to a protocol message, and the same entity object is updated in
    // place by the reply handlers below.
    PEMessage message = BizEntity2Protocol.transform(entity);
    SendMsgPacket.Request request = new SendMsgPacket.Request(message);
    IMConnApi.getInstance().sendPacket(new IMRequestListener<SendMsgPacket.Response>(request) {

			@Override
			public void onSuccess(SendMsgPacket.Response imResponse) {

				// A missing response or a msgId of zero or less ends here with only a log: the
				// status is not changed, nothing is stored and neither the callback nor an event
				// is fired.
				if (null == imResponse || imResponse.getMsgId() <= 0) {
					Logger.e(TAG, "onReceiveMsgACK##params imResponse is null or msgId <=0");
					return ;
				}

				// A result of 1 sets status 4; any other value, for example 0, sets status 3.
				if (imResponse.getResult() == 1) {
					entity.setStatus(4);
				} else {
					entity.setStatus(3);
				}
				// The server's msgId is set before updateMessage so the stored row carries it.
				entity.setMsgId(imResponse.getMsgId());
				updateMessage(entity);
				// Passes false here, while onRecvMessage passes true for received messages.
				IMSessionManager.getInstance().updateSessionByMsg(entity, false);

				if (callback != null){
					callback.onSuccess(entity);
				} else {
					MessageEvent event = new MessageEvent(MessageEvent.Event.SEND_MSG_SUCCESS);
					event.setMsgEntity(entity);
					triggerEvent(event);
				}
			}

      @Override
			public void onFailure(int errorCode, String failedMsg) {
				Logger.e(TAG, "sendMessage##onFailure,errorCode:%d,reason:%s", errorCode, failedMsg);
				Logger.e("@resendManager@", "sendMessage##onFailure,errorCode:%d,reason:%s",
								errorCode, failedMsg);
				if (null==entity){
					Logger.e("@resendManager@", "msgInfo is null");
				}else {
					Logger.e("@resendManager@", "msgInfo="+entity.toString());
				}

				// When resending is enabled, the status and the stored row are left unchanged on
				// failure; only otherwise is the message marked with status 2.
				if (!IMSendManager.getInstance().isNeedResend()) {
					entity.setStatus(2);
					updateMessage(entity);
				}

				// Exactly one of the callback or a SEND_MSG_FAILURE event is used, matching the
				// success path.
				if (callback != null) {
					callback.onFailure(errorCode, failedMsg);
				} else {
					MessageEvent event = new MessageEvent(MessageEvent.Event.SEND_MSG_FAILURE);
					event.setMsgEntity(entity);
					triggerEvent(event);
				}
			}
    });
  }

  @Override
  public void sendMessage(IMMessageEntity entity, IMValueCallback<IMMessageEntity> callback) {
    // With resending enabled the entity is handed to IMSendManager; otherwise it goes straight to
    // sendMessageToServer.
    if (IMSendManager.getInstance().isNeedResend()) {
      IMSendManager.getInstance().sendMessages(entity, callback);
    } else {
      sendMessageToServer(entity, callback);
    }
  }

  @Override
  public void sendMessage(IMMessageEntity entity) {
    if (IMSendManager.getInstance().isNeedResend()) {
      IMSendManager.getInstance().sendMessages(entity,null);
    } else {
      sendMessageToServer(entity, null);
    }
  }


  /** ** query和update DB相关操作 **** */
  @Override
  public void updateMessage(IMMessageEntity entity) {
    IMDBApi.getInstance().updateMessage(entity);
  }

  @Override
  public List<IMMessageEntity> queryMoreHistoryMsgFromDB(IMMessageEntity messageInfo, int limit) {
    // Same query as the overload below, with the position fixed at 0.
    return IMDBApi.getInstance().queryHistoryMsg(messageInfo, limit, 0);
  }

  @Override
  public List<IMMessageEntity> queryMoreHistoryMsgFromDB(IMMessageEntity messageInfo, int limit,
                                                         int pos) {
    return IMDBApi.getInstance().queryHistoryMsg(messageInfo, limit, pos);
  }

  @Override
  public List<IMMessageEntity> querySendFailedMsgFromDB(String sessionId) {
    return IMDBApi.getInstance().querySendFailedMsg(sessionId);
  }

  @Override
  public IMMessageEntity queryFirstSuccessMsgFromDB(String sessionId) {
    return IMDBApi.getInstance().querRecentySuccessMessage(sessionId);
  }

  @Override
  public IMMessageEntity queryMessageFromDB(String sessionId, int msgId) {
    return IMDBApi.getInstance().queryMessage(sessionId, msgId);
  }

  @Override
  public IMMessageEntity queryRecentlyMessageFromDB(String sessionId) {
    return IMDBApi.getInstance().querRecentyMessage(sessionId);
  }

  @Override
  public List<IMMessageEntity> queryAllImageMessageFromDB(String sessionId) {
    return IMDBApi.getInstance().queryAllImageMessage(sessionId);
  }

  @Override
  public int queryFailMsgIdPos(String sessionId) {
    return IMDBApi.getInstance().queryFailPosMsgId(sessionId);
  }

  /**
   * Direction codes sent in HistoryPacket.Request: UP (1) is used by reqHistoryMsg and DOWN (2) by
   * syncHistoryMsg.
   */
  public static final class HisDirection {

    public HisDirection() {
    }

    public final static int UP = 1;
    public final static int DOWN = 2;
  }

  @Override
  public void reqHistoryMsg(SessionInfo sessionInfo, IMMessageEntity moreThenMsg, int limit) {
    reqHistoryMsg(sessionInfo, HisDirection.UP, moreThenMsg, limit,null);
  }

  @Override
  public void reqHistoryMsg(SessionInfo sessionInfo, IMMessageEntity moreThenMsg,
                            int limit, IMValueCallback<List<IMMessageEntity>> callback) {
    reqHistoryMsg(sessionInfo, HisDirection.UP, moreThenMsg, limit, callback);
  }

  @Override
  public void syncHistoryMsg(SessionInfo sessionInfo, IMMessageEntity moreThenMsg, int limit) {
    reqHistoryMsg(sessionInfo, HisDirection.DOWN, moreThenMsg, limit,null);
  }

  @Override
  public void syncHistoryMsg(SessionInfo sessionInfo, IMMessageEntity moreThenMsg, int limit,
                             IMValueCallback<List<IMMessageEntity>> calletback) {
    reqHistoryMsg(sessionInfo, HisDirection.DOWN, moreThenMsg, limit,calletback);
  }

  @Override
  public void onRecvMessage(PEMessage message) {
    Logger.i(TAG, "chat#onRecvMessage");
    if (null == message) {
      Logger.e(TAG, "chat#decodeMessageInfo failed,cause by is null");
      return;
    }
    SendRecvMsgAck.Request request = new SendRecvMsgAck.Request(message);
    IMConnApi.getInstance().sendPacket(request);
    IMMessageEntity msg = MsgAnalyzeEngine.transform(message);
    if (null == msg) {
      Logger.e(TAG, "chat#decodeMessageInfo is null");
    } else {
      // Stored and the session updated before the RECEIVE_MSG event, so listeners can read the new
      // message from the database.
      IMDBApi.getInstance().insertOrUpdateMessage(msg);
      IMSessionManager.getInstance().updateSessionByMsg(msg, true);
      MessageEvent event = new MessageEvent(MessageEvent.Event.RECEIVE_MSG, msg);
      triggerEvent(event);
    }
  }

	/** ********************* 历史消息同步处理 ************************ */

	private void reqHistoryMsg(SessionInfo sessionInfo, int direction,
							  IMMessageEntity moreThenMsg, int limit, final IMValueCallback<List<IMMessageEntity>> callback) {
		// sessionInfo is dereferenced at once, so it must not be null.
		final String sessionId = sessionInfo.getSessionId();
		// Without an anchor message the start id is Integer.MAX_VALUE and the direction is forced
		// to UP. For example, syncHistoryMsg with a null anchor sends (sessionId, 2147483647,
		// limit, 1), the same as reqHistoryMsg.
		int nextFromId = Integer.MAX_VALUE;
		if (null != moreThenMsg) {
			nextFromId = moreThenMsg.getMsgId();
		}else {
			direction = HisDirection.UP;
		}

		HistoryPacket.Request request = new HistoryPacket.Request(sessionId, nextFromId, limit, direction);
		IMConnApi.getInstance().sendPacket(new IMRequestListener<HistoryPacket.Response>(request) {

			@Override
			public void onSuccess(HistoryPacket.Response response) {
				Logger.i(TAG, "#syncHistoryMsg#onSuccess");
				ArrayList<PEMsgHistory> originDatas = response.getMsgList();
				LinkedList<IMMessageEntity> bizDatas = new LinkedList<IMMessageEntity>();
				int count = originDatas.size();
				// With an empty list a callback receives the empty list, but without a callback no
				// event is posted.
				if (count > 0) {
					for (int index = 0; index < count; index++) {
						PEMsgHistory originHis = originDatas.get(index);
						IMMessageEntity bizHis = MsgAnalyzeEngine.transform(originHis, sessionId);
						// Entries that fail to transform are skipped, so the delivered list can be
						// shorter than count.
						if (bizHis == null) {
							Logger.d(TAG, "#onReqHistoryMsg#transform Error! cause originMsg is %s", originHis);
							continue;
						}
						bizDatas.add(bizHis);
					}
					// The whole page is stored before it is delivered, so a callback or event
					// handler can already query it from the database.
					IMDBApi.getInstance().batchInsertOrUpdateMessage(bizDatas);
					if (callback != null){
						callback.onSuccess(bizDatas);
					} else {
						triggerEvent(new MessageEvent(MessageEvent.Event.REQ_HISTORY_MESSAGE_SECCESS, bizDatas));
					}

				} else {
					Logger.e(TAG, "onReqHistoryMsg##onSuccess msgList is zero!");
					if (callback != null){
						callback.onSuccess(bizDatas);
					}
				}
			}

      @Override
      public void onFailure(int errorCode, String failedMsg) {
        Logger.i(TAG, "#syncHistoryMsg#onFailure errorCode:%d,reason:%s", errorCode, failedMsg);
				// Without a callback a failure is only logged; no event is posted.
				if (callback != null){
					callback.onFailure(errorCode, failedMsg);
				}
      }

    });
  }


  /*****************packet handler*****************/

  private IMPacketReceiver packetReceiver = new IMPacketReceiver() {

    @Override
    public void onObtain(Protocol protocol, IMResponse response) {
      // The cast holds because onStart registers this receiver for IMRecvMsg alone.
      if (protocol.equals(MessageProtocol.IMRecvMsg)) {
        RecvMsgPacket.Response request = (RecvMsgPacket.Response) response;
        onRecvMessage(request.getOriMessage());
      }
    }
  };

	@Override
	public void batchInsertOrUpdateMessage(List<IMMessageEntity> messageEntityList) {
		// Writes straight to the database; unlike onRecvMessage, no session is updated and no
		// event is posted.
		IMDBApi.getInstance().batchInsertOrUpdateMessage(messageEntityList);
	}
}
