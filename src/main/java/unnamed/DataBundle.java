/*
 * Holds a String-to-Object map that round-trips through Java serialization as an entry count
 * followed by key and value pairs, capped at 10240 bytes in both directions. equals, hashCode and
 * toString treat Object[] values by their content rather than their identity.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class DataBundle
{
	public static final DataBundle EMPTY;
	static
	{
		Logger3.createTag("Data");
		EMPTY = new DataBundle(new HashMap<String,Object>());
		toByteArray(EMPTY);
	}
	
	public final HashMap<String,Object> values;
	
	public DataBundle(Map<String,Object> values)
	{
		// Copies the map, so later changes to the caller's map do not reach the bundle; the values
		// themselves are shared, not copied.
		this.values = new HashMap<String,Object>(values);
	}
	
	public DataBundle(DataBundle copy)
	{
		this.values = new HashMap<String,Object>(copy.values);
	}
	
	@SuppressWarnings("unchecked")
	public static DataBundle fromByteArray(byte[] data)
	{
		// Checked before parsing, so an oversized array fails without reading any entry.
		if(data.length > 10240)
			throw new IllegalStateException("Data cannot occupy more than 10240 bytes when serialized");
			
		HashMap<String,Object> dataMap = new HashMap<String,Object>();
		ByteArrayInputStream byteStream = new ByteArrayInputStream(data);
		ObjectInputStream dataStream = null;
		
		try
		{
			dataStream = new ObjectInputStream(byteStream);
			
			// A read or class-lookup failure ends the loop silently and the entries read so far
			// are returned; for example, a count of 3 whose third value cannot be read gives a
			// bundle of two entries.
			int length = dataStream.readInt();
			for(int i=0;i<length;i++)
			{
				String key = dataStream.readUTF();
				Object value = dataStream.readObject();
				dataMap.put(key, value);
			}
		}
		catch(IOException e) {}
		catch(ClassNotFoundException e) {}
		finally
		{
			if(dataStream != null)
			{
				try {dataStream.close();} catch(IOException e) {}
			}
			
			try {byteStream.close();} catch(IOException e) {}
		}
		
		return new DataBundle(dataMap);
	}

	public static byte[] toByteArray(DataBundle data)
	{
		ByteArrayOutputStream byteStream=new ByteArrayOutputStream();
		ObjectOutputStream dataStream=null;
		
		try
		{
			dataStream=new ObjectOutputStream(byteStream);
			
			dataStream.writeInt(data.values.size());
			for(Map.Entry<String,Object> element : data.values.entrySet())
			{
				dataStream.writeUTF(element.getKey());
				dataStream.writeObject(element.getValue());
			}
		}
		catch(IOException e)
		{
			// A value that cannot be written (not serializable) fails the whole bundle, as the size
			// limit does, rather than returning the part written so far.
			throw new IllegalStateException("Data cannot be serialized", e);
		}
		finally
		{
			if(dataStream != null)
			{
				try {dataStream.close();} catch(IOException e) {}
			}
			
			try {byteStream.close();} catch(IOException e) {}
		}
		
		// The limit is checked against the finished output, so an oversized bundle is written in
		// full before it is rejected.
		if(byteStream.size() > 10240)
			throw new IllegalStateException("Data cannot occupy more than 10240 bytes when serialized");
		
		return byteStream.toByteArray();
	}
	
	@Override
	public final boolean equals(final Object other)
	{
		if(this == other)
			return true;
		if(other == null || this.getClass() != other.getClass())
			return false;
		
		final DataBundle data = (DataBundle)other;
		
		Set<String> keys;
		if(!(keys=this.values.keySet()).equals(data.values.keySet()))
			return false;
		
		for(String key : keys)
		{
			final Object value=this.values.get(key);
			final Object otherValue=data.values.get(key);
			
			// Null matches only null, and two Object[] values compare by deep content. Everything
			// else, primitive arrays such as int[] included, falls back to equals.
			final boolean valueEquals = (value==null || otherValue==null) ? value==otherValue :
				((value instanceof Object[] && otherValue instanceof Object[]) ? Arrays.deepEquals((Object[])value, (Object[])otherValue) : value.equals(otherValue));
				
			if(!valueEquals)
				return false;
		}
		
		return true;
	}
	
	@Override
	public final int hashCode()
	{
		int entriesHash = 0;
		for(Map.Entry<String,Object> entry : this.values.entrySet())
		{
			final String key = entry.getKey();
			final Object value = entry.getValue();
			// Summing the entry hashes makes the result independent of iteration order. Using
			// deepHashCode for Object[] keeps it consistent with equals, and an empty bundle
			// hashes to 0.
			entriesHash += (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 :
				(value instanceof Object[] ? Arrays.deepHashCode((Object[])value) : value.hashCode()));
		}
		int result = 31 * entriesHash;		
		return result;
	}
	
	@Override
	public final String toString()
	{
		StringBuilder sb = new StringBuilder("Data {");
		if(!values.isEmpty())
		{
			Object item;
			for(String key : values.keySet())
			{
				sb.append(key);
				sb.append(" : ");
				if((item=values.get(key)) instanceof Object[])
					sb.append(Arrays.toString((Object[])item));
				else
					sb.append(item);
				// Every entry is followed by a comma, including the last one, so a single entry
				// prints as Data {a : 1, }.
				sb.append(", ");
			}
		}
		sb.append("}");
		return sb.toString();
	}
}
