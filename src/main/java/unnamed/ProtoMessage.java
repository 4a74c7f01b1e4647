/*
 * Lite message with a single list field, items, which starts as the shared empty list. A static
 * block creates the default instance and registers it with LiteMessage, and dynamicMethod serves
 * that instance, new instances, schema info, a wrapper and a lazily built parser.
 */
package unnamed;

import java.util.List;

public class ProtoMessage extends LiteMessage {
	private static final ProtoMessage defaultInstance;
	private static volatile MessageParser parser;
	private ProtoList items;

	static {
		ProtoMessage instance = new ProtoMessage();
		defaultInstance = instance;
		LiteMessage.registerDefault(ProtoMessage.class, instance);
	}

	public ProtoMessage() {
		items = EmptyProtoList.EMPTY;
	}

	public static ProtoMessage getDefaultInstance() {
		return ProtoMessage.defaultInstance;
	}

	@Override
	public final Object dynamicMethod(int h1) {
		// The argument is shifted down by one: 1 returns the byte 1, 3 schema info, 4 a new
		// instance, 5 a wrapper, 6 the default instance and 7 the parser; any other value throws
		// NullPointerException.
		switch (h1 + -1) {
			case 0:
				return Byte.valueOf((byte) 1);
			case 2:
				Object[] items = new Object[]{"", ConfigMessage.class};
				return new SchemaInfo(ProtoMessage.defaultInstance, "", items);
			case 3:
				return new ProtoMessage();
			case 4:
				return new ProtoWrapper(ProtoMessage.defaultInstance);
			case 5:
				return ProtoMessage.defaultInstance;
			case 6:
				// Double-checked locking on the volatile field builds one InstanceParser on first
				// request and reuses it afterwards.
				MessageParser temp = ProtoMessage.parser;
				if(temp == null) {
					synchronized(ProtoMessage.class) {
						temp = ProtoMessage.parser;
						if(temp == null) {
							temp = new InstanceParser(ProtoMessage.defaultInstance);
							ProtoMessage.parser = temp;
						}
					}
				}
				return temp;
			default:
				throw null;
		}
	}

	public final List getItemsList() {
		return items;
	}

	public final int getItemsCount() {
		return items.size();
	}
}
