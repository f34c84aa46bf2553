/*
 * Prints the result of one call of each kind of lookup, then publishes and dumps the publish
 * queue; a first argument, if given, replaces Riyadh as the city searched.
 */
package com.lb.cache;

import com.hazelcast.core.HazelcastInstance;
import com.lb.data.storeLocator.AddressInfo;
import com.lb.data.storeLocator.Store;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

// Uses the library against a member on this machine, started and filled by StoreLocatorMember.
public class StoreLocatorExample {

	static void print(String title, Collection<Store> stores) {
		System.out.println(title + ":");
		for (Store store : stores) {
			System.out.println("  " + store.getStoreId() + " " + store.getAddressInfo().getCity());
		}
	}

	public static void main(String[] args) {
		HazelcastInstance member = StoreLocatorMember.start();
		StoreLocatorAPI api = new StoreLocatorAPI();
		// getStore returns a single store, so it is wrapped in a singleton to reuse print.
		print("store 1", Collections.singleton(api.getStore(1)));
		AddressInfo keyword = new AddressInfo();
		keyword.setCity(args.length > 0 ? args[0] : "Riyadh");
		print("city " + keyword.getCity(), api.getStoresByKeyWord(keyword, null));
		// Stores 1 and 2 fall in this box; store 3, whose second value is 0.81, does not.
		print("box 0.41-0.45, 0.9-1.0", api.getStoresByGeoLocation(0.41, 0.45, 0.9, 1.0, null));
		System.out.println("hours of 1: " + api.getOperationalHours(1).getHours());
		for (int id : api.getMessageIdsForStore(1)) {
			System.out.println("message " + id + " of 1: " + api.getMessage(id).getMessage());
		}
		api.publishAllStoreLocator();
		// Copying into a list reads the queue without polling it, so the entries stay in place.
		System.out.println("publish queue: " + new ArrayList<Object>(member.getQueue("publish-queue-storelocator")));
		StoreLocatorMember.stop();
	}
}
