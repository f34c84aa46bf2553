package com.lb.service;

import com.hazelcast.client.HazelcastClient;
import com.hazelcast.client.config.ClientConfig;
import com.hazelcast.client.config.XmlClientConfigBuilder;
import com.hazelcast.core.HazelcastInstance;

public class Client {

	private static HazelcastInstance client;

	/**
	 * Returns the client of the cluster whose group name is name, made on the first call. Its
	 * addresses come from -Dhazelcast.client.config or hazelcast-client.xml; with neither, a
	 * member on this machine.
	 */
	public static synchronized HazelcastInstance get(String name) {
		if (client == null) {
			ClientConfig config = new XmlClientConfigBuilder().build();
			config.getGroupConfig().setName(name);
			client = HazelcastClient.newHazelcastClient(config);
		}
		return client;
	}
}
