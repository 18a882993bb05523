/*
 * Reflection helpers that read and write fields and invoke methods by name, private ones included,
 * by forcing access with setAccessible. Every lookup calls getDeclaredField or getDeclaredMethod
 * on the runtime class of the inspected object, so members inherited from superclasses are not
 * found. Failures are not thrown: each method builds a message, passes it with the exception to
 * Logger2.debugThrowable, then returns null or does nothing. A null result can therefore mean
 * either a failure or a real null value.
 */
package app.assets.archive;

import app.text.archive.util.codec.TextDecoder;

import com.chi.lp.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ReflectionUtils {
	
    /**
     * Looks up field on the class of objectForInspection but reads it from objectForGet, which
     * must be an instance of that declaring class, otherwise get throws and null is returned.
     */
    public static Object getFieldValue(Object objectForInspection, Object objectForGet , String field) {
        try {
            Field f = objectForInspection.getClass().getDeclaredField(field);
            f.setAccessible(true);
            return f.get(objectForGet);
        } catch (Exception e) {
        	
            String msg = TextDecoder.decode(new byte[]{}, 72)+objectForInspection.getClass().getName() + StringDecoder.decode(new byte[]{}, 81) + objectForGet.getClass().getName() + TextDecoder.decode(new byte[]{}, 196) + field+ StringDecoder.decode(new byte[]{}, 226);
            
            Logger2.debugThrowable(TextDecoder.decode(new byte[]{}, 114),msg,e);
        }
        return null;
    }
    
    /**
     * A value of the wrong type, or null for a primitive field, makes set throw, and the change is
     * skipped after logging.
     */
    public static void setField(Object objectForinspection,String field, Object value){
    	
    	try {
    		 Field f = objectForinspection.getClass().getDeclaredField(field);
             f.setAccessible(true);
             f.set(objectForinspection, value);
    	}catch(Exception e){
    		String msg = StringDecoder.decode(new byte[]{}, 204)+objectForinspection.getClass().getName()+TextDecoder.decode(new byte[]{}, 178)+field+StringDecoder.decode(new byte[]{}, 11);
    		Logger2.debugThrowable(StringDecoder.decode(new byte[]{}, 27),msg,e);
    	}
    }
	
	   /**
     * 调用反射类的
     * 特定参数的方法
     */
    public static Object invokeMethod(Object obj, String methodName, Object...args){  
        try {
        	// Parameter types come from the arguments' runtime classes, so a method declared with
        	// a primitive or supertype parameter does not match: an Integer argument looks for an
        	// Integer parameter, not int. A null argument throws here and ends in the catch.
        	Class[] parameterTypes = new Class[args.length];
        	for(int i=0; i<args.length; i++){
        		parameterTypes[i] = args[i].getClass();
        	}
            Method method = obj.getClass().getDeclaredMethod(methodName, parameterTypes);
            method.setAccessible(true);
            // A void method also yields null, just like a failure.
            Object result = method.invoke(obj, args);
            return result;
        } catch (Exception e) {
        	
            String msg = StringDecoder.decode(new byte[]{}, 114)+obj.getClass().getName()+TextDecoder.decode(new byte[]{}, 94)+methodName+StringDecoder.decode(new byte[]{}, 244);
            Logger2.debugThrowable(StringDecoder.decode(new byte[]{}, 57),msg,e);
        }
        return null;
    }
    
    /**
     * 调用指定类的反射
     * 方法
     */
    public static Object invokeMethodOn(Object classForInspection, Object classForInvoke, String methodName, Object...args){  
        try {
        	Class[] parameterTypes = new Class[args.length];
        	for(int i=0; i<args.length; i++){
        		parameterTypes[i] = args[i].getClass();
        	}
            // The method is found on the class of classForInspection but invoked on
            // classForInvoke, which must be an instance of that declaring class.
            Method method = classForInspection.getClass().getDeclaredMethod(methodName, parameterTypes);
            method.setAccessible(true);
            Object result = method.invoke(classForInvoke, args);
            return result;
        } catch (Exception e) {
        	
            String msg = StringDecoder.decode(new byte[]{}, 138)+classForInspection.getClass().getName()+TextDecoder.decode(new byte[]{}, 10)+classForInvoke.getClass().getName()+StringDecoder.decode(new byte[]{}, 126)+methodName+StringDecoder.decode(new byte[]{}, 76);
            Logger2.debugThrowable(StringDecoder.decode(new byte[]{}, 167),msg,e);
        }
        return null;
		
    }
    
    
    /**
     * 获取反射类的
     * 特定字段的值
     */
    public static Object getField(Object objectForInspection ,String field) {
        try {
            Field f = objectForInspection.getClass().getDeclaredField(field);
            f.setAccessible(true);
            // Reads from the same object whose class declared the field.
            return f.get(objectForInspection);
        } catch (Exception e) {
        	
            String msg = TextDecoder.decode(new byte[]{}, 120)+objectForInspection.getClass().getName() +StringDecoder.decode(new byte[]{}, 83)  + field+StringDecoder.decode(new byte[]{}, 216);
            
            Logger2.debugThrowable(StringDecoder.decode(new byte[]{}, 16),msg,e);
        }
        return null;
    }
    
    /**
     * 设置指定类的
     * 特定字段值
     */
    public static void setFieldOn(Object objectForInspection, 
    		 Object objectForSet, String field , Object value) {
        try {
            // Same split as getFieldValue: the lookup uses the class of one object, and the write
            // goes to objectForSet.
            Field f = objectForInspection.getClass().getDeclaredField(field);
            f.setAccessible(true);
            f.set(objectForSet, value);
        } catch (Exception e) {
        	
            String msg = StringDecoder.decode(new byte[]{}, 8)+objectForInspection.getClass().getName()+StringDecoder.decode(new byte[]{}, 33) + objectForSet.getClass().getName()+StringDecoder.decode(new byte[]{}, 161) + field+TextDecoder.decode(new byte[]{}, 130);
            Logger2.debugThrowable(TextDecoder.decode(new byte[]{}, 157),msg,e);
        }
    }
	
    
    /**
     * 调用类的静态方法
     */
    public static Object invokeStatic(String className,String methodName,Object...args){
    	try {
    		// className must be a fully qualified binary name that this class's loader can load.
    		Class clazz = Class.forName(className);
        	Class[] parameterTypes = new Class[args.length];
        	for(int i=0; i<args.length; i++){
        		parameterTypes[i] = args[i].getClass();
        	}
            Method method = clazz.getDeclaredMethod(methodName, parameterTypes);
            method.setAccessible(true);
            // clazz is passed as the receiver because Method.invoke ignores it for static methods;
            // an instance method found here fails, since clazz is not an instance of its class.
            Object result = method.invoke(clazz, args);
            return result;
			
		} catch (Exception e) {
			
			String msg = TextDecoder.decode(new byte[]{}, 19)+className 
					+StringDecoder.decode(new byte[]{}, 164)+methodName+StringDecoder.decode(new byte[]{}, 47);
            Logger2.debugThrowable(StringDecoder.decode(new byte[]{}, 115),msg,e);
		}
        
        return null;
    } 
}
