/*
 * Configures one member in the group storelocator that joins no other member, seeds it with three
 * stores and their side maps, and returns it so callers can read its queues and maps directly.
 * Tests and the example call start once and stop when done.
 */
package com.lb.cache;

import com.hazelcast.client.HazelcastClient;
import com.hazelcast.config.Config;
import com.hazelcast.core.Hazelcast;
import com.hazelcast.core.HazelcastInstance;
import com.lb.data.storeLocator.*;

import java.util.Arrays;

// Starts a member in place of the cluster that other programs fill, and fills it as they would.
public class StoreLocatorMember {

	static HazelcastInstance start() {
		Config config = new Config();
		config.getGroupConfig().setName("storelocator");
		// With multicast off and only the loopback interface enabled, the member stays on this
		// machine, which is where Client looks by default.
		config.getNetworkConfig().getJoin().getMulticastConfig().setEnabled(false);
		config.getNetworkConfig().getInterfaces().setEnabled(true).addInterface("127.0.0.1");
		// Turns off Hazelcast's usage reporting at startup.
		config.setProperty("hazelcast.phone.home.enabled", "false");
		HazelcastInstance member = Hazelcast.newHazelcastInstance(config);
		put(member, 1, "Dubai", "Mall of the Emirates", "UAE", 0.44, 0.96);
		put(member, 2, "Abu Dhabi", "Yas Mall", "UAE", 0.42, 0.95);
		put(member, 3, "Riyadh", "Kingdom Centre", "KSA", 0.43, 0.81);
		OperationalInfo hours = new OperationalInfo();
		hours.setHours("10:00-22:00");
		member.getMap("storelocator-hours").put(1, hours);
		StoreMessage message = new StoreMessage();
		message.setMessage("Winter sale");
		member.getMap("storelocator-messages").put(7, message);
		// Message links map a store id to a list of message ids: store 1 gets message 7, while
		// stores 2 and 3 get none.
		member.getMap("storelocator-message-relationship").put(1, Arrays.asList(7));
		// Assortment names map to lists of store ids, so food yields store 1 and toys yields store
		// 3.
		member.getMap("storelocator-byassortment").put("food", Arrays.asList(1));
		member.getMap("storelocator-byassortment").put("toys", Arrays.asList(3));
		member.getMap("publishstatus-storelocator").put("storelocator-core", "done");
		return member;
	}

	// Shuts the clients and the member down, so that the JVM can exit.
	static void stop() {
		HazelcastClient.shutdownAll();
		Hazelcast.shutdownAll();
	}

	static void put(HazelcastInstance member, int id, String city, String mall, String country, double lat, double lon) {
		Store store = new Store();
		store.setStoreId(id);
		// The AddressInfo is attached before the getter calls below, which would otherwise hit
		// null; state and postal code stay null.
		store.setAddressInfo(new AddressInfo());
		store.getAddressInfo().setCity(city);
		store.getAddressInfo().setMallName(mall);
		store.getAddressInfo().setCountry(country);
		store.setGeoLocationInfo(new GeoLocationInfo());
		store.getGeoLocationInfo().setLattitudeRad(lat);
		store.getGeoLocationInfo().setLongitudeRad(lon);
		member.getMap("storelocator-core").put(id, store);
	}
}
