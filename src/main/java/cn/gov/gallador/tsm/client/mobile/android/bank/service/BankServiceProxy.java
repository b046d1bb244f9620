/*
 * Client-side Binder proxy for a remote service. Each method puts the interface descriptor and
 * then its arguments into a fresh Parcel, sends a synchronous transaction with a fixed code,
 * rethrows any exception the service wrote, and unpacks one result. Both parcels are recycled in
 * finally, so a failed call still returns them to the pool. Each method's code and argument order
 * must match what the receiving side reads; the codes here run from 1 to 10, one per method.
 */
package cn.gov.gallador.tsm.client.mobile.android.bank.service;

import android.os.Parcel;
import android.os.RemoteException;

import com.brivazo.hotpatch.BreakPreverified;

final class BankServiceProxy
        implements IServiceForBank {
    /**
     * The binder every transaction goes through; asBinder returns it unchanged.
     */
    private android.os.IBinder remote;

    BankServiceProxy(android.os.IBinder remote) {
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {
        }
        this.remote = remote;
    }

    public final android.os.IBinder asBinder() {
        return this.remote;
    }

    public final String queryInfo(String cardId) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            // The interface token lets the receiver check that the caller targets this descriptor
            // before it reads the string argument.
            _data.writeInterfaceToken("cn.gov.gallador.tsm.client.mobile.android.bank.service.IServiceForBank");
            _data.writeString(cardId);
            // Code 3 with flags 0 blocks until the reply is written; only a call that is not
            // one-way lets _reply carry a result.
            this.remote.transact(3, _data, _reply, 0);
            // readException must come before reading the result, because it throws if the service
            // reported an exception.
            _reply.readException();
            return _reply.readString();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    public final java.util.Map queryMap(String cardId, String options)
            throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("cn.gov.gallador.tsm.client.mobile.android.bank.service.IServiceForBank");
            _data.writeString(cardId);
            _data.writeString(options);
            this.remote.transact(6, _data, _reply, 0);
            _reply.readException();
            // The map's values are unparcelled with this class's loader, so any custom types
            // inside them must be loadable from it.
            return _reply.readHashMap(getClass().getClassLoader());
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    public final boolean isReady() throws RemoteException {
        boolean _result = false;
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("cn.gov.gallador.tsm.client.mobile.android.bank.service.IServiceForBank");
            this.remote.transact(4, _data, _reply, 0);
            _reply.readException();
            // Booleans travel as an int, and any nonzero value reads as true, not only 1;
            // isSupported and isEnabled decode theirs the same way.
            if (_reply.readInt() != 0) {
                _result = true;
            }
            return _result;
        } finally {
            _reply.recycle();
            _data.recycle();
        }

    }

    public final boolean isSupported(String cardId) throws RemoteException {
        boolean _result = false;
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("cn.gov.gallador.tsm.client.mobile.android.bank.service.IServiceForBank");
            _data.writeString(cardId);
            this.remote.transact(8, _data, _reply, 0);
            _reply.readException();
            if (_reply.readInt() != 0) {
                _result = true;
            }
            return _result;
        } finally {
            _reply.recycle();
            _data.recycle();
        }

    }

    public final boolean isEnabled() throws RemoteException {
        boolean _result = false;
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("cn.gov.gallador.tsm.client.mobile.android.bank.service.IServiceForBank");
            this.remote.transact(5, _data, _reply, 0);
            _reply.readException();
            if (_reply.readInt() != 0) {
                _result = true;
            }
            return _result;
        } finally {
            _reply.recycle();
            _data.recycle();
        }

    }

    /**
     * Takes no arguments, so only the token is sent; code 9 returns a string, and getName has the
     * same shape under code 10.
     */
    public final String getVersion() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("cn.gov.gallador.tsm.client.mobile.android.bank.service.IServiceForBank");
            this.remote.transact(9, _data, _reply, 0);
            _reply.readException();
            return _reply.readString();
        } finally {
            _reply.recycle();
            _data.recycle();
        }

    }

    public final String getName() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("cn.gov.gallador.tsm.client.mobile.android.bank.service.IServiceForBank");
            this.remote.transact(10, _data, _reply, 0);
            _reply.readException();
            return _reply.readString();
        } finally {
            _reply.recycle();
            _data.recycle();
        }

    }

    public final byte[] callBytes(byte[] input) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("cn.gov.gallador.tsm.client.mobile.android.bank.service.IServiceForBank");
            // writeByteArray also writes the length, -1 for a null array, and createByteArray
            // reads that form back, returning null for -1.
            _data.writeByteArray(input);
            this.remote.transact(2, _data, _reply, 0);
            _reply.readException();
            byte[] arrOut = _reply.createByteArray();
            return arrOut;
        } finally {
            _reply.recycle();
            _data.recycle();
        }

    }

    public final byte[] transformBytes(byte[] cardId) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("cn.gov.gallador.tsm.client.mobile.android.bank.service.IServiceForBank");
            _data.writeByteArray(cardId);
            // Same shape as callBytes, but under code 1.
            this.remote.transact(1, _data, _reply, 0);
            _reply.readException();
            byte[] arrOut = _reply.createByteArray();
            return arrOut;
        } finally {
            _reply.recycle();
            _data.recycle();
        }

    }

    /**
     * The array is written before the string, and the service must read them in that order under
     * code 7.
     */
    public final byte[] transformBytesWithKey(byte[] cardId, String options) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("cn.gov.gallador.tsm.client.mobile.android.bank.service.IServiceForBank");
            _data.writeByteArray(cardId);
            _data.writeString(options);
            this.remote.transact(7, _data, _reply, 0);
            _reply.readException();
            byte[] arrOut = _reply.createByteArray();
            return arrOut;
        } finally {
            _reply.recycle();
            _data.recycle();
        }

    }
}
