/*
 * Reads store-locator data from Hazelcast distributed maps through one named client instance, and
 * queues publish requests. Store records sit in "storelocator-core" keyed by store id. Opening
 * hours, messages and store-to-message links are in separate maps. Keyword and geographic searches
 * build Hazelcast predicates over the core map. Each can be narrowed to store ids gathered from
 * "storelocator-byassortment", where a null id set means no narrowing. Publish methods only add
 * strings to a queue, and their progress is read back from "publishstatus-storelocator".
 */
package com.lb.cache;

import com.hazelcast.core.HazelcastInstance;
import com.hazelcast.core.IMap;
import com.hazelcast.query.EntryObject;
import com.hazelcast.query.Predicate;
import com.hazelcast.query.PredicateBuilder;
import com.hazelcast.query.Predicates;
import com.lb.data.storeLocator.AddressInfo;
import com.lb.data.storeLocator.OperationalInfo;
import com.lb.data.storeLocator.Store;
import com.lb.data.storeLocator.StoreMessage;
import com.lb.service.Client;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public class StoreLocatorAPI {

	/**
	 * Fetched once when the object is built and shared by every method.
	 */
	HazelcastInstance client = Client.get("storelocator");

	public Store getStore(int storeId) {
		return (Store) client.getMap("storelocator-core").get(storeId);
	}

	public Set<Store> getAllStores() {

		Map<Integer, Store> map = client.getMap("storelocator-core");
		return new HashSet<Store>(map.values());
	}

	public Set<Store> getStoresByKeywordAndAssortments(AddressInfo addressInfo, List<String> assortments) {
		Set<Integer> ids = getStoreIdsByAssortments(assortments);
		return getStoresByKeyWord(addressInfo, ids);
	}

	public Set<Store> getStoresByKeyWord(AddressInfo address, Set<Integer> storeIds) {
		IMap<Integer, Store> storeIMap = client.getMap("storelocator-core");
		// The predicate starts null, and each non-blank address field ORs in a substring LIKE
		// match on its addressInfo getter, so one matching field is enough. For example, city
		// "Pune" and state "MH" give city like %Pune% OR state like %MH%.
		Predicate predicate = null;
		if (StringUtils.isNotBlank(address.getCity())) {
			if (predicate != null) {
				predicate = Predicates.or(predicate,Predicates.like("addressInfo.getCity", "%" + address.getCity() + "%"));
			}else{
				predicate = Predicates.like("addressInfo.getCity", "%" + address.getCity() + "%");
			}
		}
		
		if (StringUtils.isNotBlank(address.getMallName())) {
			if (predicate != null) {
				predicate = Predicates.or(predicate,Predicates.like("addressInfo.getMallName", "%" + address.getMallName() + "%"));
			}else{
				predicate = Predicates.like("addressInfo.getMallName", "%" + address.getMallName() + "%");
			}
		}
		
		if (StringUtils.isNotBlank(address.getState())) {
			if (predicate != null) {
				predicate = Predicates.or(predicate,Predicates.like("addressInfo.getState", "%" + address.getState() + "%"));
			}else{
				predicate = Predicates.like("addressInfo.getState", "%" + address.getState() + "%");
			}
		}
		if (StringUtils.isNotBlank(address.getPostalCode())) {
			if (predicate != null) {
				predicate = Predicates.or(predicate,Predicates.like("addressInfo.getPostalCode", "%" + address.getPostalCode() + "%"));
			}else{
				predicate = Predicates.like("addressInfo.getPostalCode", "%" + address.getPostalCode() + "%");
			}
		}
		
		if (StringUtils.isNotBlank(address.getCountry())) {
			if (predicate != null) {
				predicate = Predicates.or(predicate,Predicates.like("addressInfo.getCountry", "%" + address.getCountry() + "%"));
			}else{
				predicate = Predicates.like("addressInfo.getCountry", "%" + address.getCountry() + "%");
			}
		}
			
		// The id restriction is ANDed in only when at least one address field produced a
		// predicate.
		if ((storeIds != null) && (predicate != null)) {
			predicate = Predicates.and(predicate,Predicates.in("storeId", storeIds.toArray(new Comparable[storeIds.size()])));
		}

		
		// With every address field blank, the result is an empty set rather than all stores, even
		// when storeIds is given.
		if (predicate != null) {
			return new HashSet(storeIMap.values(predicate));
		} else {
			return new HashSet<Store>();
		}
	}

	public Set<Store> getStoresByGeoLocation(double beginLattitudeRad, double endLattitudeRad, double beginLongitudeRad, double endLongitudeRad, Set<Integer> storeIds) {
		IMap<Integer, Store> storeIMap = client.getMap("storelocator-core");
		EntryObject e = new PredicateBuilder().getEntryObject();

		Predicate predicate;
	      // Both branches require latitude and longitude each to fall between their begin and end
	      // bounds. A non-null storeIds adds only the id IN clause.
	      if (storeIds != null) {
	          predicate = e.get("geoLocationInfo.getLattitudeRad").between(beginLattitudeRad, endLattitudeRad).and(e.get("geoLocationInfo.getLongitudeRad").between(beginLongitudeRad, endLongitudeRad))
	          .and(e.get("storeId").in(storeIds.toArray(new Comparable[storeIds.size()])));
	      }
	      else {
	          predicate = e.get("geoLocationInfo.getLattitudeRad").between(beginLattitudeRad, endLattitudeRad).and(e.get("geoLocationInfo.getLongitudeRad").between(beginLongitudeRad, endLongitudeRad));
	      }

		    return new HashSet(storeIMap.values(predicate));
	}

	public Set<Store> getStoresByGeoLocationAndAssortments(double beginLattitudeRad, double endLattitudeRad, double beginLongitudeRad, double endLongitudeRad, List<String> assortments) {
		Set<Integer> ids = getStoreIdsByAssortments(assortments);
		return getStoresByGeoLocation(beginLattitudeRad, endLattitudeRad, beginLongitudeRad, endLongitudeRad, ids);
	}

	// Returns null when no assortments are given, meaning no store id filter.
	private Set<Integer> getStoreIdsByAssortments(List<String> assortments) {
		Set<Integer> ids = null;
		if ((assortments != null) && (assortments.size() > 0)) {
			ids = new HashSet<Integer>();
			IMap<String, List<Integer>> assortmentsIMap = client.getMap("storelocator-byassortment");
			// getAll fetches all requested assortment keys in one call, and keys absent from the
			// map add nothing. Ids shared by several assortments collapse in the set, so [1,2] and
			// [2,3] give {1,2,3}. If no assortment is found, the result is an empty set, not null,
			// so the caller still filters by ids.
			for (List<Integer> idList : assortmentsIMap.getAll(new HashSet<String>(assortments)).values()) {
				ids.addAll(idList);
			}
		}
		return ids;
	}

	public OperationalInfo getOperationalHours(int storeId) {
		return (OperationalInfo) client.getMap("storelocator-hours").get(storeId);
	}

	public StoreMessage getMessage(int messageId) {
		return (StoreMessage) client.getMap("storelocator-messages").get(messageId);
	}

	public List<Integer> getMessageIdsForStore(int storeId) {
		// Gives whatever list the relationship map holds for this store, or null when the store
		// has no entry.
		return (List<Integer>) client.getMap("storelocator-message-relationship").get(storeId);
	}

	public void publishAllStoreLocator() {
		// Does no publishing itself; it places the marker string on the queue for whatever reads
		// it. The other publish methods differ only in the string queued.
		client.getQueue("publish-queue-storelocator").add("0");
	}

	public void publishStoreLocatorMessages() {
		client.getQueue("publish-queue-storelocator").add("storelocator-messages|0");
	}

	public void publishStoreLocatorCore() {
		client.getQueue("publish-queue-storelocator").add("storelocator-core|0");
	}

	public Set<Map.Entry<String, String>> getPublishStatus() {
		IMap<String, String> iMap = client.getMap("publishstatus-storelocator");
		// Entries are the map's keys and status strings as Hazelcast returns them.
		return iMap.entrySet();
	}

	public Set<Store> getStoresByStoreIds(Set<Integer> storeIds) {
		IMap<Integer, Store> storeIMap = client.getMap("storelocator-core");
		// getAll returns only keys present in the map, so unknown store ids are simply missing
		// from the result.
		return new HashSet(storeIMap.getAll(storeIds).values());
	}

	public Map<Integer, OperationalInfo> getOperationalHoursByStoreIds(Set<Integer> storeIds) {
		IMap<Integer, OperationalInfo> hoursIMap = client.getMap("storelocator-hours");
		// As above, stores with no hours entry have no key in the returned map.
		return hoursIMap.getAll(storeIds);
	}

}
