/*
 * Keeps one shared in-memory map of chat contacts keyed by contact name. The map is loaded lazily
 * from ContactsDao on the first lookup and kept in step with the database on saves and deletes.
 * Saves touch the map only if it is already loaded, while deletes load it first. The class also
 * fetches a contact's profile from the server and builds contacts from buyer data or a bare name.
 * It sends text messages through the Easemob chat manager, then registers a recipient not yet in
 * the map as a new contact and announces it on the app bus.
 */
package com.belvitix.customer.biz.hx;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.belvitix.customer.TSConst;
import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.model.BuyerInfoModel;
import com.jalvatro.bizcommon.imbase.contact.domain.Contact;
import com.belvitix.customer.api.model.EasemobInfoModel;
import com.belvitix.customer.api.model.StockModel;
import com.belvitix.customer.api.resp.BaseResp;
import com.belvitix.customer.api.resp.EasemobInfoResp;
import com.belvitix.customer.biz.hx.db.ContactsDao;
import com.belvitix.customer.manager.UserManager;
import com.belvitix.customer.util.TSAppUtil;
import com.taltedex.net.volley.UICallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EMManager {
	private static EMManager instance;


	public static EMManager getInstance() {
		if (instance == null) {
			instance = new EMManager();
		}
		return instance;
	}


	/**
	 * Keyed by Contact name. It starts null, so the first getter call loads it from the
	 * database.
	 */
	Map<String, Contact> contacts = null;
    public static boolean isInitialized = false;



	/**
	 * Like the other getters, the first call loads the map; if the DAO gives null, the map stays
	 * null, the lookup answers false, and the next call tries the database again.
	 */
	public boolean containsContact(String username,Context context) {
		if (contacts == null) {
			contacts = ContactsDao.getInstance(context).getAllContacts();
		}
		if (contacts != null)
			return contacts.containsKey(username);
		else
			return false;
	}

    public Contact getContact(String username,Context context) {
        if (contacts == null) {
            contacts = ContactsDao.getInstance(context).getAllContacts();
        }
        return (contacts != null) ? contacts.get(username):null;
    }

    public String getContactUid(String username,Context context) {
        if (contacts == null) {
            contacts = ContactsDao.getInstance(context).getAllContacts();
        }
        if (contacts != null) {
            Contact c = contacts.get(username);
            return c == null ? null : c.getUid();
        }
        return null;
    }

	public String getContactNick(String username,Context context) {
		if (contacts == null) {
			contacts = ContactsDao.getInstance(context).getAllContacts();
		}
        if (contacts != null) {
            Contact c = contacts.get(username);
            return c == null ? null : c.getNick();
        }
		return null;
	}

	/**
	 * A non-empty stored head is prefixed with TSConst.IMAGE_HOST, e.g. x.png becomes IMAGE_HOST
	 * plus x.png; an empty or null head is returned unchanged, and an unknown name gives null.
	 */
	public String getContactHead(String username,Context context) {
		if (contacts == null) {
			contacts = ContactsDao.getInstance(context).getAllContacts();
		}
        if (contacts != null) {
            Contact c = contacts.get(username);
            if (c != null) {
                String head = c.getHead();
                if(!TextUtils.isEmpty(head)){
                    head = TSConst.IMAGE_HOST+head;
                }
                return head;
            }
        }
		return null;
	}


	/**
	 * With hasExtraData the loaded map is emptied first, so the list replaces it; otherwise
	 * entries are merged, and a later contact overwrites an earlier one with the same name. If the
	 * map was never loaded, only the database is written, and the next lookup reads the result
	 * from there.
	 */
	public  void saveContacts(List<Contact> contacts_list, boolean hasExtraData,Context context) {
		if(hasExtraData && contacts != null){
			contacts.clear();
		}
		if(contacts_list!=null && contacts != null){
			for (Contact c : contacts_list) {
                contacts.put(c.getName(), c);
            }
		}
		ContactsDao.getInstance(context).saveContacts(contacts_list, hasExtraData);
	}

	public boolean saveContact(Contact user,Context context) {
		// The map changes only after the DAO reports success, so a refused save leaves it
		// untouched.
		if (ContactsDao.getInstance(context).saveContact(user)) {
			if(contacts!=null){
				contacts.put(user.getName(), user);
			}
			return true;
		}
		return false;
	}

	public boolean deleteContact(String username,Context context) {
        if (ContactsDao.getInstance(context).deleteContact(username)) {
            if (contacts == null) {
                contacts = ContactsDao.getInstance(context).getAllContacts();
            }
            if(contacts!=null){
                contacts.remove(username);
            }
            return true;
        }
        return false;
	}

	public boolean deleteContacts(List<Contact> contacts_list,Context context) {
		if (contacts_list != null) {
			// The DAO returns the contacts it could not delete; these are removed from the
			// caller's own list, and only the rest are taken out of the map. The result is true
			// when none failed, and a null list counts as success.
			List<Contact> failed = ContactsDao.getInstance(context).deleteContacts(contacts_list);
			if (contacts == null) {
				contacts = ContactsDao.getInstance(context).getAllContacts();
			}
			if(contacts!=null){
				contacts_list.removeAll(failed);
				for (Contact contact : contacts_list) {
					contacts.remove(contact.getName());
				}
			}
			return failed.size() == 0;
		}else{
			return true;
		}		
	}

	
	public List<Contact> getAllContacts(Context context) {
		// Returns a fresh list of the map's values in the map's iteration order, or null when the
		// DAO gives no map.
		List<Contact> returns = new ArrayList<Contact>();
        if (contacts == null) {
            contacts = ContactsDao.getInstance(context).getAllContacts();
        }
        if (contacts != null) {
            for (Contact contact : contacts.values()) {
                returns.add(contact);
            }
        } else {
            returns = null;
        }
		return returns;		
	}


	public void clearContacts(Context context) {
		if (contacts != null) {
			contacts.clear();
		}
		ContactsDao.getInstance(context).clearContacts();

	}


    public void fetchEasemobInfo(final Contact contact) {
        // Asks the server for the profile of the contact's name; a failed request is ignored.
        TSAppUtil.app.getApi().easemob_info(null, contact.getName(), new HttpCallBackBiz(){

            @Override
            public void onSuccess(BaseResp resp) {
                updateContact((EasemobInfoResp) resp);
            }

            @Override
            public void onFail(Exception e) {
            }

            // A response with a result copies nick, type, head and uid into the passed contact,
            // saves it through the singleton, and posts an action_im_refresh_all_head intent
            // carrying it. An empty result does nothing, and exceptions are only printed.
            public void updateContact(EasemobInfoResp easemobInfoResp) {
                try {
                    if(easemobInfoResp.getRst() != null){
                        EasemobInfoModel easemobInfo = easemobInfoResp.getRst();
                        contact.setNick(easemobInfo.getName());
                        contact.setType(easemobInfo.getType());
                        contact.setHead(easemobInfo.getHead());
                        contact.setUid(easemobInfo.getUid());
                        EMManager.getInstance().saveContact(contact, TSAppUtil.app);
                        TSAppUtil.getBus().post(new Intent("action_im_refresh_all_head").putExtra("contact_user",contact));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Name and type are both set from the buyer's Easemob user name; null input gives null.
     */
    public Contact contactFromBuyer(BuyerInfoModel buyerInfoModel) {
        if(buyerInfoModel == null){
            return null;
        }else{
            Contact contact = new Contact();
            contact.setUid(buyerInfoModel.getId());
            contact.setHead(buyerInfoModel.head);
            contact.setName(buyerInfoModel.getEasemob_username());
            contact.setNick(buyerInfoModel.getName());
            contact.setType(buyerInfoModel.getEasemob_username());
            return contact;
        }
    }

    public Contact contactFromName(String name) {
        // A null or empty name gives null; otherwise name and type both hold the name.
        if(TextUtils.isEmpty(name)){
            return null;
        }else{
            Contact contact = new Contact();
            contact.setName(name);
            contact.setType(name);
            return contact;
        }
    }

    public void sendStockMessage(Context context,Contact contact, StockModel selectedStock,UICallBack callBack) {
        HashMap<String, String> extraMap = new HashMap<String, String>();
        extraMap.put("type","Stock");
        extraMap.put("goodPrice",selectedStock.getPriceout());
        extraMap.put("goodTitle",selectedStock.getName());
        extraMap.put("goodUrl",selectedStock.getWholeImgFirst());
        extraMap.put("jumpURL","amcustomerurl://stockdetail?id=" + selectedStock.getId());
        // Example: a stock named Tea priced 12 sends the text [商品]Tea | ￥12, with price, title,
        // first image and a detail jump address carried as attributes.
        sendTxtMessage(context,contact,"[商品]"+selectedStock.getName() +" | ￥"+ selectedStock.getPriceout(), extraMap, callBack);
    }

    public void sendTxtMessage(Context context,Contact contact, String content, HashMap<String, String> extraMap,UICallBack callBack) {

        // A missing contact, contact name or attribute map reports onError with null. When the
        // user is not logged in to both the app and the chat service, the method returns without
        // calling back at all.
        if(contact == null || TextUtils.isEmpty(contact.getName()) || extraMap == null){
            callBack.onError(null);
            return;
        }

        if(UserManager.isLoggedIn2(context) && UserManager.isHxLoggedIn(context)){
            try {

                EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
                message.addBody(new TextMessageBody(content));
                // Each map entry becomes a string attribute on the message, e.g. type Stock for
                // stock messages.
                for (Map.Entry<String, String> entry : extraMap.entrySet()) {
                    message.setAttribute(entry.getKey(), entry.getValue());
                }
                // 设置要给谁发送该消息
                message.setReceipt(contact.getName());
                // The message is added to the local conversation for this name before it is handed
                // to sendMessage.
                EMConversation toChatUserconversation = EMChatManager.getInstance().getConversation(contact.getName());
                toChatUserconversation.addMessage(message);

                // 发送消息
                EMChatManager.getInstance().sendMessage(message);
                // The contact is tagged with the sent message and then registered if new; any
                // exception along the way goes to onError instead of onSuccess.
                contact.setEmMessage(message);
                notifyNewMessage(contact,context);
                callBack.onSuccess(null);
            }catch (Exception e) {
                callBack.onError(e);
            }
        }
    }

    public void notifyNewMessage(Contact contact,Context context){
        // Only a contact whose name is absent from the map is saved and announced with
        // action_im_main_new_message_send. If the map or contact is null, isExist stays false and
        // the save is attempted anyway.
        boolean isExist = false;
        if (contacts == null) {
            contacts = ContactsDao.getInstance(context).getAllContacts();
        }
//        user不存在的情况处理，user存在时不通知
        if(contacts != null && contact != null) {
            isExist = contacts.containsKey(contact.getName());
        }
        if(!isExist){
            saveContact(contact,context);
            TSAppUtil.getBus().post(new Intent("action_im_main_new_message_send"));
        }
    }


}
