/*
 * Checks the store locator API against the stores, hours, messages, assortments and publish status
 * that StoreLocatorMember seeds into one local member. The member and API are built once for the
 * whole class and shut down after it. Results are compared as id sets, so order and duplicates do
 * not matter.
 */
package com.lb.cache;

import static org.junit.Assert.*;

import com.hazelcast.core.HazelcastInstance;
import com.lb.data.storeLocator.AddressInfo;
import com.lb.data.storeLocator.Store;

import java.util.*;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class StoreLocatorAPITest {

	static HazelcastInstance member;
	static StoreLocatorAPI api;

	@BeforeClass
	public static void start() {
		member = StoreLocatorMember.start();
		api = new StoreLocatorAPI();
	}

	@AfterClass
	public static void stop() {
		StoreLocatorMember.stop();
	}

	static Set<Integer> ids(Integer... ids) {
		return new HashSet<Integer>(Arrays.asList(ids));
	}

	static Set<Integer> ids(Set<Store> stores) {
		Set<Integer> ids = new HashSet<Integer>();
		for (Store store : stores) {
			ids.add(store.getStoreId());
		}
		return ids;
	}

	static AddressInfo keyword(String city, String mallName) {
		AddressInfo address = new AddressInfo();
		address.setCity(city);
		address.setMallName(mallName);
		return address;
	}

	@Test
	public void readsStores() {
		assertEquals("Dubai", api.getStore(1).getAddressInfo().getCity());
		assertEquals(ids(1, 2, 3), ids(api.getAllStores()));
		assertEquals(ids(1, 3), ids(api.getStoresByStoreIds(ids(1, 3, 9))));
	}

	@Test
	public void keywordFieldsAreOredAndMatchAnywhere() {
		// Fields match substrings, so "uba" finds only Dubai; Riyadh or Yas finds stores 3 and 2,
		// either field being enough.
		assertEquals(ids(1), ids(api.getStoresByKeyWord(keyword("uba", null), null)));
		assertEquals(ids(2, 3), ids(api.getStoresByKeyWord(keyword("Riyadh", "Yas"), null)));
		// A null id set means no filter, while an empty set yields no stores.
		assertEquals(ids(3), ids(api.getStoresByKeyWord(keyword("Riyadh", "Yas"), ids(1, 3))));
		assertEquals(ids(), ids(api.getStoresByKeyWord(keyword("Riyadh", "Yas"), ids())));
		assertEquals(ids(), ids(api.getStoresByKeyWord(keyword(" ", ""), ids(1))));
	}

	@Test
	public void geoBoxIncludesBothEndsLowToHigh() {
		// Store 1 sits exactly on all four bounds and is still found; swapping the first two
		// bounds of 245 finds nothing.
		assertEquals(ids(1), ids(api.getStoresByGeoLocation(0.44, 0.44, 0.96, 0.96, null)));
		assertEquals(ids(), ids(api.getStoresByGeoLocation(0.45, 0.4, 0.8, 1, null)));
		// All three stores fall in this box, so the id filter alone leaves store 2, and the
		// unknown id 9 is ignored.
		assertEquals(ids(2), ids(api.getStoresByGeoLocation(0.4, 0.45, 0.8, 1, ids(2, 9))));
		assertEquals(ids(), ids(api.getStoresByGeoLocation(0.4, 0.45, 0.8, 1, ids())));
	}

	@Test
	public void assortmentsAreMerged() {
		List<String> both = Arrays.asList("food", "toys", "none");
		// Keyword "a" matches all three cities; food and toys add stores 1 and 3, and the unmapped
		// "none" adds nothing.
		assertEquals(ids(1, 3), ids(api.getStoresByKeywordAndAssortments(keyword("a", null), both)));
		assertEquals(ids(), ids(api.getStoresByKeywordAndAssortments(keyword("a", null), Arrays.asList("none"))));
		assertEquals(ids(3), ids(api.getStoresByGeoLocationAndAssortments(0.4, 0.45, 0.8, 1, Arrays.asList("toys"))));
	}

	@Test
	public void readsHoursAndMessages() {
		assertEquals("10:00-22:00", api.getOperationalHours(1).getHours());
		// Store 2 has no hours entry, so it is absent from the returned map's keys.
		assertEquals(ids(1), api.getOperationalHoursByStoreIds(ids(1, 2)).keySet());
		assertEquals(Arrays.asList(7), api.getMessageIdsForStore(1));
		assertEquals("Winter sale", api.getMessage(7).getMessage());
	}

	@Test
	public void publishes() {
		api.publishAllStoreLocator();
		api.publishStoreLocatorCore();
		api.publishStoreLocatorMessages();
		Queue<Object> queue = member.getQueue("publish-queue-storelocator");
		// Each publish call is expected to leave one string in the queue, polled back in call
		// order.
		assertEquals("0", queue.poll());
		assertEquals("storelocator-core|0", queue.poll());
		assertEquals("storelocator-messages|0", queue.poll());
		Map.Entry<String, String> status = api.getPublishStatus().iterator().next();
		assertEquals("storelocator-core=done", status.getKey() + "=" + status.getValue());
	}
}
