/*
 * Converts Java objects to JSON text and JSON text back to a single object or an ArrayList, all
 * through one shared Jackson ObjectMapper set up by the constructor. Every public method returns
 * null for null input or for any exception, printing the stack trace instead of throwing.
 */
package com.solletia.base.json;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import org.codehaus.jackson.JsonEncoding;
import org.codehaus.jackson.JsonGenerator;
import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.SerializationConfig;
import org.codehaus.jackson.map.type.TypeFactory;
import org.codehaus.jackson.type.JavaType;

/**
 * <解析json的工具类>
 */
public class JacksonPaser {
	private static final JsonEncoding JSON_ENCODING = JsonEncoding.UTF8;
	/**
	 * Created in init and reused by all three conversion methods.
	 */
	private ObjectMapper mObjectMapper = null;

	public JacksonPaser() {
		init();
	}

	/**
	 * 初始化ObjectMapper相关参数
	 * 
	 * @return void
	 */
	private void init() {
		mObjectMapper = new ObjectMapper();
		// 设置在读json串存在未知属性时，不报错
		mObjectMapper.configure(
				DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES,
				false);
		// 设置在写json串存在null值时，忽略该属性
		mObjectMapper.configure(
				SerializationConfig.Feature.WRITE_NULL_MAP_VALUES, false);
		mObjectMapper.configure(
				SerializationConfig.Feature.WRITE_NULL_PROPERTIES, false);

	}

	/**
	 * java对象转json字符串
	 * 
	 * @param bean
	 *            要转换的对象
	 * @return String 转换后的结果
	 */
	public String parseObj2Json(Object bean) {

		String jsonStr = null;
		ByteArrayOutputStream baos = null;
		// A null bean skips serialization and returns null rather than the JSON literal "null".
		if (null != bean) {
			try {
				baos = new ByteArrayOutputStream();
				// The generator writes UTF-8 bytes into baos, and the string is decoded with the
				// same encoding's Java name, so non-ASCII characters survive.
				JsonGenerator jGen = mObjectMapper.getJsonFactory()
						.createJsonGenerator(baos, JSON_ENCODING);
				jGen.writeObject(bean);
				jsonStr = baos.toString(JSON_ENCODING.getJavaName());
			} catch (Exception e) {
				// Failures are swallowed here, leaving jsonStr null.
				e.printStackTrace();
			} finally {
				if (baos != null) {
					try {
						baos.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
		return jsonStr;
	}

	/**
	 * json字符串转java对象
	 * 
	 * @param json
	 *            要转换的json字符串
	 * @param clazz
	 *            要转换的标准bean对象 将已知的对象的类型
	 * @return T 转换后的结果
	 */
	public <T> T parseJson2Obj(String json, Class<T> clazz) {
		T t = null;
		// Null input returns null, and malformed JSON also ends as null after the trace, so
		// callers cannot tell the two apart.
		if (null != json) {
			try {
				t = mObjectMapper.readValue(json, clazz);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return t;
	}

	/**
	 * json 串转java对象数组(用到泛型)
	 * 
	 * @param json
	 *            要转换的json串
	 * @param clazz
	 *            要转换的标准bean对象
	 * @return ArrayList<T> 转换后的结果
	 */
	public <T> ArrayList<T> parseJson2List(String json, Class<T> clazz) {
		ArrayList<T> t = null;
		if (null != json) {
			try {
				// Erasure means a plain Class cannot carry the element type, so this builds
				// ArrayList of clazz; for example, a JSON array of two objects with clazz Foo
				// gives two Foo instances, not maps.
				JavaType javaType = TypeFactory.collectionType(
						ArrayList.class, clazz);
				t = mObjectMapper.readValue(json, javaType);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return t;
	}
}
