/*
 * Calls a named method by reflection and turns reflection failures into MGJComException with a
 * matching error code, through one lazily created shared instance.
 */
package com.brivazo.commanager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

class MGJComInvoke {

    public static MGJComInvoke getInstance(){
        return SingletonHolder.invoker;
    }

    public Object invokeMethod(Class entryClass,String methodName,
        Object entryClassInstance, Class[] parTypes,Object[] pars) throws MGJComException {
            try {
                // getDeclaredMethod finds only methods declared on entryClass itself, not
                // inherited ones, and setAccessible lets private ones be called too.
                Method method = entryClass.getDeclaredMethod(methodName,parTypes);
                method.setAccessible(true);
                return method.invoke(entryClassInstance,pars);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                throw new MGJComException(MGJComException$ErrorCode.INSTANTIATION_ENTRYCLASS_ERROR,e.getMessage());
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
                throw new MGJComException(MGJComException$ErrorCode.NO_SUCH_METHOD,e.getMessage());
            }
            catch (InvocationTargetException e) {
                e.printStackTrace();
                throw new MGJComException(MGJComException$ErrorCode.CAN_NOT_CALL_METHOD,e.getMessage());
            }
    }


    /**
     * Loaded on the first getInstance call, and JVM class initialization ensures the instance is
     * created once.
     */
    static class SingletonHolder {
        static final MGJComInvoke invoker = new MGJComInvoke();
    }

}
