/*
 * Copies the rest of an ObjectInputStream into a ByteData. On class load, a static initializer
 * fills two local hash sets, one of integer dialing codes and one of two-letter region codes.
 * readAllBytes reads chunks into a growing ByteArrayOutputStream until end of stream and returns
 * the array with its length. The static initializer runs once, when the class is first
 * initialized, and also wraps two new HashMaps with Collections.synchronizedMap.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.logging.Logger;

public abstract class CountryCodes {
    /**
     * Logger named by the fully qualified class name and shared by all callers.
     */
    public static final Logger logger = Logger.getLogger(CountryCodes.class.getName());

    /**
     * Reads until read returns -1 and returns every byte read together with its count; an empty
     * stream yields a zero-length array and length 0. An IOException from read propagates, and the
     * stream is left open for the caller.
     */
    public static ByteData readAllBytes(ObjectInputStream stream)
            throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // The 16384-byte buffer limits each read, not the total: a 20000-byte stream is read as
        // 16384 and then 3616 bytes, and then -1 ends the loop.
        byte buffer[] = new byte[16384];
        int read;
        // Only the read count is written, because a short read leaves stale bytes from the
        // previous chunk beyond that count.
        while ((read = stream.read(buffer, 0, buffer.length)) != -1)
            output.write(buffer, 0, read);
        output.flush();
        // toByteArray returns an array sized exactly to the bytes written, so its length is the
        // total byte count.
        byte bytes[] = output.toByteArray();
        return new ByteData(bytes, bytes.length);
    }

    public CountryCodes() {
    }

    static {
        Collections.synchronizedMap(new HashMap());
        Collections.synchronizedMap(new HashMap());
        // Capacity 57 rounds up to a 64-bucket table with a 0.75 load factor, giving a resize
        // threshold of 48, so the 43 codes added below fit without rehashing.
        HashSet dialingCodes = new HashSet(57);
        // Each int is autoboxed to Integer, so a lookup must pass an Integer; a Long such as 7L is
        // not equal and would not match.
        dialingCodes.add(7);
        dialingCodes.add(27);
        dialingCodes.add(30);
        dialingCodes.add(31);
        dialingCodes.add(34);
        dialingCodes.add(36);
        dialingCodes.add(43);
        dialingCodes.add(44);
        dialingCodes.add(49);
        dialingCodes.add(54);
        dialingCodes.add(55);
        dialingCodes.add(58);
        dialingCodes.add(61);
        dialingCodes.add(62);
        dialingCodes.add(63);
        dialingCodes.add(66);
        dialingCodes.add(81);
        dialingCodes.add(84);
        dialingCodes.add(90);
        dialingCodes.add(91);
        dialingCodes.add(94);
        dialingCodes.add(95);
        dialingCodes.add(255);
        dialingCodes.add(350);
        dialingCodes.add(351);
        dialingCodes.add(352);
        dialingCodes.add(358);
        dialingCodes.add(359);
        dialingCodes.add(372);
        dialingCodes.add(373);
        dialingCodes.add(380);
        dialingCodes.add(381);
        dialingCodes.add(385);
        dialingCodes.add(505);
        dialingCodes.add(506);
        dialingCodes.add(595);
        dialingCodes.add(675);
        dialingCodes.add(676);
        dialingCodes.add(679);
        dialingCodes.add(855);
        dialingCodes.add(971);
        dialingCodes.add(972);
        dialingCodes.add(995);
        // Capacity 317 rounds up to 512 buckets with a threshold of 384, which is above the 238
        // codes added below, so no rehash happens.
        HashSet regionCodes = new HashSet(317);
        // Entries are two uppercase letters and HashSet matching is case sensitive, so a lookup
        // must be uppercased first; "us" does not match "US".
        regionCodes.add("AC");
        regionCodes.add("AD");
        regionCodes.add("AE");
        regionCodes.add("AF");
        regionCodes.add("AG");
        regionCodes.add("AI");
        regionCodes.add("AL");
        regionCodes.add("AM");
        regionCodes.add("AO");
        regionCodes.add("AR");
        regionCodes.add("AS");
        regionCodes.add("AT");
        regionCodes.add("AU");
        regionCodes.add("AW");
        regionCodes.add("AX");
        regionCodes.add("AZ");
        regionCodes.add("BA");
        regionCodes.add("BB");
        regionCodes.add("BD");
        regionCodes.add("BE");
        regionCodes.add("BF");
        regionCodes.add("BG");
        regionCodes.add("BH");
        regionCodes.add("BI");
        regionCodes.add("BJ");
        regionCodes.add("BL");
        regionCodes.add("BM");
        regionCodes.add("BN");
        regionCodes.add("BO");
        regionCodes.add("BQ");
        regionCodes.add("BR");
        regionCodes.add("BS");
        regionCodes.add("BT");
        regionCodes.add("BW");
        regionCodes.add("BY");
        regionCodes.add("BZ");
        regionCodes.add("CA");
        regionCodes.add("CC");
        regionCodes.add("CD");
        regionCodes.add("CF");
        regionCodes.add("CG");
        regionCodes.add("CH");
        regionCodes.add("CI");
        regionCodes.add("CK");
        regionCodes.add("CL");
        regionCodes.add("CM");
        regionCodes.add("CN");
        regionCodes.add("CO");
        regionCodes.add("CR");
        regionCodes.add("CU");
        regionCodes.add("CV");
        regionCodes.add("CW");
        regionCodes.add("CX");
        regionCodes.add("CY");
        regionCodes.add("CZ");
        regionCodes.add("DE");
        regionCodes.add("DJ");
        regionCodes.add("DK");
        regionCodes.add("DM");
        regionCodes.add("DO");
        regionCodes.add("DZ");
        regionCodes.add("EC");
        regionCodes.add("EE");
        regionCodes.add("EG");
        regionCodes.add("EH");
        regionCodes.add("ER");
        regionCodes.add("ES");
        regionCodes.add("ET");
        regionCodes.add("FI");
        regionCodes.add("FJ");
        regionCodes.add("FK");
        regionCodes.add("FM");
        regionCodes.add("FO");
        regionCodes.add("FR");
        regionCodes.add("GA");
        regionCodes.add("GB");
        regionCodes.add("GD");
        regionCodes.add("GE");
        regionCodes.add("GF");
        regionCodes.add("GG");
        regionCodes.add("GH");
        regionCodes.add("GI");
        regionCodes.add("GL");
        regionCodes.add("GM");
        regionCodes.add("GN");
        regionCodes.add("GP");
        regionCodes.add("GR");
        regionCodes.add("GT");
        regionCodes.add("GU");
        regionCodes.add("GW");
        regionCodes.add("GY");
        regionCodes.add("HK");
        regionCodes.add("HN");
        regionCodes.add("HR");
        regionCodes.add("HT");
        regionCodes.add("HU");
        regionCodes.add("ID");
        regionCodes.add("IE");
        regionCodes.add("IL");
        regionCodes.add("IM");
        regionCodes.add("IN");
        regionCodes.add("IQ");
        regionCodes.add("IR");
        regionCodes.add("IS");
        regionCodes.add("IT");
        regionCodes.add("JE");
        regionCodes.add("JM");
        regionCodes.add("JO");
        regionCodes.add("JP");
        regionCodes.add("KE");
        regionCodes.add("KG");
        regionCodes.add("KH");
        regionCodes.add("KI");
        regionCodes.add("KM");
        regionCodes.add("KN");
        regionCodes.add("KP");
        regionCodes.add("KR");
        regionCodes.add("KW");
        regionCodes.add("KY");
        regionCodes.add("KZ");
        regionCodes.add("LA");
        regionCodes.add("LB");
        regionCodes.add("LC");
        regionCodes.add("LI");
        regionCodes.add("LK");
        regionCodes.add("LR");
        regionCodes.add("LS");
        regionCodes.add("LT");
        regionCodes.add("LU");
        regionCodes.add("LV");
        regionCodes.add("LY");
        regionCodes.add("MA");
        regionCodes.add("MC");
        regionCodes.add("MD");
        regionCodes.add("ME");
        regionCodes.add("MF");
        regionCodes.add("MG");
        regionCodes.add("MH");
        regionCodes.add("MK");
        regionCodes.add("ML");
        regionCodes.add("MM");
        regionCodes.add("MN");
        regionCodes.add("MO");
        regionCodes.add("MP");
        regionCodes.add("MQ");
        regionCodes.add("MR");
        regionCodes.add("MS");
        regionCodes.add("MT");
        regionCodes.add("MU");
        regionCodes.add("MV");
        regionCodes.add("MW");
        regionCodes.add("MX");
        regionCodes.add("MY");
        regionCodes.add("MZ");
        regionCodes.add("NA");
        regionCodes.add("NC");
        regionCodes.add("NE");
        regionCodes.add("NF");
        regionCodes.add("NG");
        regionCodes.add("NI");
        regionCodes.add("NL");
        regionCodes.add("NO");
        regionCodes.add("NP");
        regionCodes.add("NR");
        regionCodes.add("NU");
        regionCodes.add("NZ");
        regionCodes.add("OM");
        regionCodes.add("PA");
        regionCodes.add("PE");
        regionCodes.add("PF");
        regionCodes.add("PG");
        regionCodes.add("PH");
        regionCodes.add("PK");
        regionCodes.add("PL");
        regionCodes.add("PM");
        regionCodes.add("PR");
        regionCodes.add("PT");
        regionCodes.add("PW");
        regionCodes.add("PY");
        regionCodes.add("QA");
        regionCodes.add("RE");
        regionCodes.add("RO");
        regionCodes.add("RS");
        regionCodes.add("RU");
        regionCodes.add("RW");
        regionCodes.add("SA");
        regionCodes.add("SB");
        regionCodes.add("SC");
        regionCodes.add("SD");
        regionCodes.add("SE");
        regionCodes.add("SG");
        regionCodes.add("SH");
        regionCodes.add("SI");
        regionCodes.add("SJ");
        regionCodes.add("SK");
        regionCodes.add("SL");
        regionCodes.add("SM");
        regionCodes.add("SN");
        regionCodes.add("SO");
        regionCodes.add("SR");
        regionCodes.add("ST");
        regionCodes.add("SV");
        regionCodes.add("SX");
        regionCodes.add("SY");
        regionCodes.add("SZ");
        regionCodes.add("TC");
        regionCodes.add("TD");
        regionCodes.add("TG");
        regionCodes.add("TH");
        regionCodes.add("TJ");
        regionCodes.add("TL");
        regionCodes.add("TM");
        regionCodes.add("TN");
        regionCodes.add("TO");
        regionCodes.add("TR");
        regionCodes.add("TT");
        regionCodes.add("TV");
        regionCodes.add("TW");
        regionCodes.add("TZ");
        regionCodes.add("UA");
        regionCodes.add("UG");
        regionCodes.add("US");
        regionCodes.add("UY");
        regionCodes.add("UZ");
        regionCodes.add("VA");
        regionCodes.add("VC");
        regionCodes.add("VE");
        regionCodes.add("VG");
        regionCodes.add("VI");
        regionCodes.add("VN");
        regionCodes.add("VU");
        regionCodes.add("WF");
        regionCodes.add("WS");
        regionCodes.add("YE");
        regionCodes.add("YT");
        regionCodes.add("ZA");
        regionCodes.add("ZM");
        regionCodes.add("ZW");
    }
}
