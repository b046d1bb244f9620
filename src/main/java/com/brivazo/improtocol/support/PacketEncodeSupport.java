/*
 * Serializes a request object into an IMByteSendStream by reflection, writing its PacketSerialized
 * fields in the order of their serial numbers 1..n. encode walks the ordered fields and sends each
 * one to one of two paths. The collection path writes an element count followed by each element.
 * The single-value path writes primitives, boxed values, Strings and byte arrays, chosen by exact
 * type. A value whose class directly implements PacketCustomType is encoded by making it the
 * current request for a moment, running encode on its own class and appending those bytes, so
 * nesting recurses through the shared mRequest field. In debug mode each field's text collects in
 * logBuff and is printed after that field.
 */
package com.brivazo.improtocol.support;

import android.util.SparseArray;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.improtocol.annotation.PacketSerialized;
import com.brivazo.improtocol.base.IMRequest;
import com.brivazo.improtocol.codec.IMByteSendStream;
import com.brivazo.improtocol.exception.PacketParseException;
import com.brivazo.improtocol.exception.PacketUnSupportTypeException;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeMap;

/**
 * 
 * desc : packet序列化转换成消息数据流的支持类
 *
 */
public class PacketEncodeSupport extends BaseAnnSupport {

	/**
	 * Object rather than IMRequest because recurDecodeOtherType stores nested custom-type values
	 * here while they are encoded; every reflective field read in this class goes through it.
	 */
	private Object mRequest = null;

	/**
	 * 判断当前orderid类">0"时，是否序列化的body
	 */
	private boolean hasEncodeBody = true;
	
	public PacketEncodeSupport(IMRequest mRequest) {
		super();
		//引用BreakPreverified，避免类被预校验
		try {
			// Only a class literal is evaluated here, and any Throwable it raises is swallowed so
			// construction goes on.
			Class<BreakPreverified> clazz = BreakPreverified.class;
		} catch (Throwable e) {
		}
		// mRequest is assigned before initSupportParams, so that call runs with this request in
		// place; setRequest keeps the same order.
		this.mRequest = mRequest;
		//初始化合法字段以及计算bodysize
		initSupportParams();
	}


	/**
	 * redirect to repeat,因此一些解析body或bodysize重复计算
	 * @param request
	 */
	public void setRequest(IMRequest request) {
		this.mRequest = request;
		//重复执行获取字段map以及总的包内容节点大小
		initSupportParams();
	}


	/**
	 * 入口，序列化Request为二进制流
	 * @param clazz
	 * @return
	 */
	public IMByteSendStream encode(Class clazz) {
		// Stays null when hasEncodeBody is false, so the caller gets null instead of an empty
		// stream.
		IMByteSendStream msgBuffer =null;
		if(hasEncodeBody) {
			msgBuffer= new IMByteSendStream();
			//从具体的request(IMRequest)对象选取合法的fields fields顺序是乱序的，需要调整顺序(1 ~ n) 再去遍历
			SparseArray<Field> declareFields = getCorrectOrderFields(clazz.getDeclaredFields());
			//从第一个PacketSerialized的order号开始
			for (int i=1;i<=declareFields.size();i++) {
				// Each field starts with an empty logBuff, so the line printed by pringLogData
				// holds only this field's text.
				if(isOpenDebugMode) {
					logBuff.delete(0, logBuff.length());
				}
				// Keys are looked up as 1..size(), so the serial numbers must run without gaps
				// from 1; with serials 1, 2 and 4, size() is 3, get(3) returns null and the
				// exception below is thrown.
				Field field = declareFields.get(i);
				if( field == null) {
					throw new PacketParseException( "IM请注意：**********Packet Encode Support 解析异常,"
							+ "请查看:\n[" + mRequest.getClass() + "] "
							+ "\n类的序列化字段PacketSerialized的序列号是否出现断位，按照[1,n]自增规定添加。");
				}
				PacketSerialized annotation = field.getAnnotation(PacketSerialized.class);
				// A field without the annotation writes nothing and is not logged.
				if (annotation == null) {
					continue;
				}
				Class type = field.getType();
				// isCollect picks the path, and argumentType gives the element type the collection
				// path uses for every item.
				if(annotation.isCollect()) {
					msgBuffer = encodeCollectTypeBuffer(msgBuffer,field, type, annotation.argumentType());
				}else {
					//是否是自定义实现接口类
					msgBuffer = encodeUnCollectTypeBuffer(msgBuffer,field, type);
				}
				//组装PLog数据
				pringLogData(i,field.getName());
			}
		}
		return msgBuffer;
	}
	
	

	/**
	 * 打印PLog debug模式helper方法
	 * @param index
	 */
	private void pringLogData(int index,String name) {
		// For field 2 named uid holding 42 the printed line is " || 2  ||  uid  ||  42  ||  ";
		// logEntity is fetched once and then reused for every field.
		if(isOpenDebugMode) {
			if(logEntity == null) {
				logEntity = PacketLogEntity.getInstance();
			}
			//打印当前字段信息
			logEntity.setId(index);
			logEntity.setName(name);
			logEntity.setValue(logBuff.toString());
			StringBuilder tmpBuff = new StringBuilder();
			tmpBuff.append(" || ").append(logEntity.getId()).append("  ||  ").append(logEntity.getName())
					.append("  ||  ").append(logEntity.getValue()).append("  ||  ");
			PLog( tmpBuff.toString());
		}
	}
	




	/**
	 * 解析集合类型
	 * @param msgBuffer
	 * @param field
	 * @param type Class 通常为集合Class，如List<T>,Map<K, V>
	 */
	private IMByteSendStream encodeCollectTypeBuffer(IMByteSendStream msgBuffer, Field field,Class type, Class argumentType) {
		// Runtime exceptions, including the unsupported-type exception thrown below, are passed on
		// to the caller. Any other Throwable ends here and the buffer is returned with whatever was
		// written so far.
		try {
			// Field.get reads from mRequest, which is the top-level request or, during nested
			// encoding, the custom-type value being encoded.
			Object value = field.get(mRequest);
			//这里底层将集合类化简得到它的原始类型ArrayList,LinkedList...
			//目前只支持ArrayList,LinkedList
			if(type == ArrayList.class) {
				// The type is compared exactly, so only a field declared as ArrayList or
				// LinkedList is encoded. HashMap and TreeMap fields write no bytes at all, not
				// even a count, so they are absent from the stream.
				msgBuffer = encodeListToDataBuffer(msgBuffer, (ArrayList)value, argumentType);
			}else if(type == LinkedList.class) {
				msgBuffer = encodeListToDataBuffer(msgBuffer, (LinkedList)value, argumentType);
			}else if(type == HashMap.class || type == TreeMap.class) {
				//Map类型暂不编码
			}else {
				StringBuilder errorMsg = new StringBuilder();
				errorMsg.append("********IM注意*******"+
						",当前Encode的解析集合未找到匹对类型，请检查类型:")
						.append(field).append("序列化类型错误，请注意不要使用多态性。\n")
						.append("如List a = new ArrayList<>() 请不要这么使用， 请使用ArrayList<> a = new ArrayList<>()")
						.append("\n,目前只支持ArrayList,LinkedList两种集合类型，如需使用Map，请联系 @张三");
				throw new PacketUnSupportTypeException(errorMsg.toString());
			}
		}catch (IllegalAccessException e) {
			// An access failure is only printed; the field adds no bytes and encoding goes on with
			// the next field.
			e.printStackTrace();
		}catch (RuntimeException e) {
			throw e;
		}catch (Throwable e){

		}
		return msgBuffer;
	}


	/**
	 *
	 * @param msgBuffer
	 * @param list
	 */
	private IMByteSendStream encodeListToDataBuffer(IMByteSendStream msgBuffer, List list, Class argumentType) {
		// A null list and an empty list encode the same way, as a single count of 0.
		if(list== null || list.size() == 0) {
			if (isOpenDebugMode) {
				logBuff.append("{ size:[0] }");
			}
			msgBuffer.writeInt(0);
		}else {
			int count = list.size();
			for (Object item : list) {
				// Null String and byte[] elements stay in the count because the element encoder
				// writes an int 0 for them.
				if (item == null && argumentType != String.class && argumentType != byte[].class) {
					count--;
				}
			}
			msgBuffer.writeInt(count);
			if (isOpenDebugMode) {
				// The logged size is list.size(), which includes dropped null elements, so it can
				// be larger than the count written.
				logBuff.append("{ size:[" + list.size() + "]");
			}
			for (int i=0; i<list.size(); i++) {
				// The return value is ignored here. A null element whose type is neither String
				// nor byte[] writes nothing and is left out of the count above, so an Integer list
				// [1, null, 3] gives count 2 followed by two ints.
				encodeUnCollectTypeBuffer(msgBuffer, list.get(i), argumentType);
			}
			if(isOpenDebugMode) {
				logBuff.append(" }");
			}
		}
		return msgBuffer;
	}


	/**
	 * @param msgBuffer 固定类型序列化
	 * @param field 字段
	 * @param type 字段原始类型
	 */
	private IMByteSendStream encodeUnCollectTypeBuffer(IMByteSendStream msgBuffer, Field field, Class type) {

		// As in the collection path, runtime exceptions, including the exception thrown below, are
		// passed on; any other Throwable is caught here.
		try {
			// Field.get returns primitive fields boxed, which is why the casts below use wrapper
			// types for both int and Integer.
			Object value = field.get(mRequest);
			if (value == null) {
				// A null String or byte[] is written as an int 0; a null of any other type writes
				// nothing, so that field is absent from the stream.
				if (type == String.class || type == byte[].class) {
					msgBuffer.writeInt(0);
				}
			}else {
				if (isOpenDebugMode) {
					logBuff.append(value);
				}
				// 反射field的数据转被二进制流
				if (type == int.class || type == Integer.class) {
					msgBuffer.writeInt((Integer) value);
				} else if (type == long.class || type == Long.class) {
					msgBuffer.writeLong((Long) value);
				} else if (type == String.class) {
					msgBuffer.writeString((String) value);
				} else if (type == double.class || type == Double.class) {
					msgBuffer.writeDouble((Double) value);
				} else if (type == short.class || type == Short.class) {
					msgBuffer.writeShort((Short) value);
				} else if (type == byte.class || type == Byte.class) {
					// Byte values go through Number.intValue and reach writeByte as an int.
					msgBuffer.writeByte(((Number) value).intValue());
				} else if (type == char.class || type == Character.class) {
					msgBuffer.writeChar((char) value);
				} else if (type == byte[].class) {
					msgBuffer.writeBytes((byte[]) value);
				}else  {
					//走到这里要么是自定义类型，要么就是解析为止类型 ，将结果交由前者处理
					if (!recurDecodeOtherType(type, value, msgBuffer)) {
						StringBuilder eMsg = new StringBuilder();
						eMsg.append("非集合类型Encode解析未找到匹配类型，请检查\n")
								.append(mRequest.getClass().getName())
								.append("类的 [ ")
								.append(field.getName())
								.append(" ] 字段是否类型序列化格式错误。\n")
								.append("注意如果当前字段为集合类型，请要在PacketSerialized注解加上[ isCollect = true, argurmentType = XXX.class ]参数");
						throw new PacketUnSupportTypeException(eMsg.toString());
					}
				}
			}
		}catch (IllegalAccessException e) {
			e.printStackTrace();
		}catch (RuntimeException e) {
			throw e;
		}catch (Throwable e){

		}
		return msgBuffer;
	}

	/**
	 * @param msgBuffer
	 * @param value 对象值
	 * @param type 对象类型
	 */
	private IMByteSendStream encodeUnCollectTypeBuffer(IMByteSendStream msgBuffer, Object value, Class type) {
		// Unlike the field version, this returns null for a null element whose type is not String
		// or byte[], which matches the elements encodeListToDataBuffer leaves out of its count.
		IMByteSendStream response = msgBuffer;
		if (value == null) {
			if (type == String.class || type == byte[].class) {
				msgBuffer.writeInt(0);
			}else {
				response = null;
			}
		} else {
			// 反射field的数据转被二进制流
			if (isOpenDebugMode) {
				logBuff.append("value:{ "+ value + " }," );
			}
			if (type == int.class || type == Integer.class) {
				msgBuffer.writeInt((Integer) value);
			} else if (type == long.class || type == Long.class) {
				msgBuffer.writeLong((Long) value);
			} else if (type == String.class) {
				msgBuffer.writeString((String) value);
			} else if (type == double.class || type == Double.class) {
				msgBuffer.writeDouble((Double) value);
			} else if (type == short.class || type == Short.class) {
				msgBuffer.writeShort((Short) value);
			} else if (type == byte.class || type == Byte.class) {
				msgBuffer.writeByte(((Number) value).intValue());
			} else if (type == char.class || type == Character.class) {
				msgBuffer.writeChar((char) value);
			} else if (type == byte[].class) {
				msgBuffer.writeBytes((byte[]) value);
			}else {
				//解析为止类型，将结果交由前者处理
				if (!recurDecodeOtherType(type, value, msgBuffer)) {
					StringBuilder eMsg = new StringBuilder();
					eMsg.append("非集合类型Encode解析未找到匹配类型，请检查\n")
							.append(mRequest.getClass().getName())
							.append("类的字段，是否类型序列化错误。\n")
							.append("注意，如何当前字段为集合类型，请要在PacketSerialized注解加上isCollect = true, argurmentType = XXX.class参数")
							;
					throw new PacketUnSupportTypeException(eMsg.toString());
				}
			}
		}
		return response;
	}



	/**
	 * 解析子类(非package下支持的类型,fixint,long,string结构)
	 * @param _class 对象
	 */
	private boolean recurDecodeOtherType(Class _class, Object value, IMByteSendStream msgBuffer) {
		boolean hasEncode = false;
		// getInterfaces lists only the interfaces this class declares itself, so a subclass of a
		// PacketCustomType implementer is not matched.
		Class[] childrenInfs = _class.getInterfaces();
		for (Class infs : childrenInfs) {
			if(infs == PacketCustomType.class) {
				// The value's own fields are read while it stands in for the request, and written
				// into the caller's stream.
				Object request = mRequest;
				// Nested custom values recurse the same way, and each level saves and restores
				// mRequest around its own encode call.
				mRequest = value;
				// encode builds a separate stream from the nested class's own ordered
				// PacketSerialized fields; its bytes are then copied into the caller's buffer with
				// no count or length written before them.
				byte[] child = encode(_class).toByteArray();
				mRequest = request;
				msgBuffer.write(child, 0, child.length);
				hasEncode = true;
				break;
			}
		}
		return hasEncode;
	}

	public boolean isHasEncodeBody() {
		return hasEncodeBody;
	}

	public void setHasEncodeBody(boolean hasEncodeBody) {
		this.hasEncodeBody = hasEncodeBody;
	}
}
