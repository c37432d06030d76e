/*
 * Tests JacksonPaser's conversions of objects to JSON, JSON to an object and JSON to a list of
 * elements. Each test also checks that null or malformed input returns null rather than throwing.
 */
package com.solletia.base.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;

public class JacksonPaserTest {
	/**
	 * A plain target type whose public fields carry the JSON properties item and count.
	 */
	public static class Tea {
		public String item;
		public Integer count;
	}

	/**
	 * JUnit 4 builds a fresh test-class instance per test method, so each test gets its own
	 * converter.
	 */
	private final JacksonPaser paser = new JacksonPaser();

	@Test
	public void parseObj2Json() {
		Tea tea = new Tea();
		tea.item = "茶叶";
		// non-ASCII kept; null property and null map value left out
		assertEquals("{\"item\":\"茶叶\"}", paser.parseObj2Json(tea));
		assertEquals("{}", paser.parseObj2Json(Collections.singletonMap("k", null)));
		assertNull(paser.parseObj2Json(null));
		// no serializer for a bare Object
		assertNull(paser.parseObj2Json(new Object()));
	}

	@Test
	public void parseJson2Obj() {
		// unknown property ignored
		Tea tea = paser.parseJson2Obj("{\"item\":\"tea\",\"count\":2,\"price\":9}", Tea.class);
		assertEquals("tea", tea.item);
		assertEquals(Integer.valueOf(2), tea.count);
		assertNull(paser.parseJson2Obj(null, Tea.class));
		// Malformed JSON gives null, the same as null input.
		assertNull(paser.parseJson2Obj("{bad", Tea.class));
	}

	@Test
	public void parseJson2List() {
		// Passing Tea.class makes the elements bind as Tea.
		ArrayList<Tea> teas = paser.parseJson2List("[{\"item\":\"tea\"}]", Tea.class);
		assertEquals(1, teas.size());
		// a map element would throw ClassCastException here
		assertEquals("tea", teas.get(0).item);
		assertNull(paser.parseJson2List(null, Tea.class));
		assertNull(paser.parseJson2List("[bad", Tea.class));
	}
}
