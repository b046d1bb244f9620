/*
 * A binder interface extending IInterface, so each call may cross into another process, and every
 * method declares RemoteException for when that call fails. The byte methods take and return raw
 * arrays, and queryMap returns a raw, untyped Map.
 */
package cn.gov.gallador.tsm.client.mobile.android.bank.service;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.Map;

/**
 * The bank service's binder interface, as BankServiceProxy calls it.
 */
public interface IServiceForBank extends IInterface {
    String queryInfo(String cardId) throws RemoteException;

    Map queryMap(String cardId, String options) throws RemoteException;

    boolean isReady() throws RemoteException;

    boolean isSupported(String cardId) throws RemoteException;

    boolean isEnabled() throws RemoteException;

    String getVersion() throws RemoteException;

    String getName() throws RemoteException;

    byte[] callBytes(byte[] input) throws RemoteException;

    byte[] transformBytes(byte[] cardId) throws RemoteException;

    byte[] transformBytesWithKey(byte[] cardId, String options) throws RemoteException;
}
