/*
 * Unit test of how Media is built from JSON with Jackson, as Retrofit's converter does. One
 * bouquet layout, with only the stream key renamed, feeds the live, VOD and series lists. describe
 * renders each bouquet as its name followed by each sub-bouquet and its stream ids. The expected
 * string shows which bouquets and sub-bouquets survive loading and that an All sub-bouquet is put
 * first.
 */
package com.player.framework.api.model;

import static org.junit.Assert.assertEquals;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.Test;

import java.util.ArrayList;

public class MediaTest {

    /** Two empty bouquets in a row, then one with three streams and sub-bouquets A(2), B(0), C(none), D(1). */
    private static String bouquets(String streamsKey) {
        // Empty has an empty stream list although its sub-bouquet names stream 9, and Bare has no
        // list; both are dropped. In Full, B is empty and C has no list, so only A and D stay.
        return "[{\"name\":\"Empty\",\"" + streamsKey + "\":[],\"subBouquets\":[{\"name\":\"X\",\"streams\":[{\"id\":\"9\"}]}]},"
                + "{\"name\":\"Bare\"},"
                + "{\"name\":\"Full\",\"" + streamsKey + "\":[{\"id\":\"1\",\"name\":\"a\"},{\"id\":\"2\",\"name\":\"b\"},{\"id\":\"3\",\"name\":\"c\"}],"
                + "\"subBouquets\":[{\"name\":\"A\",\"streams\":[{\"id\":\"1\"},{\"id\":\"3\"}]},{\"name\":\"B\",\"streams\":[]},"
                + "{\"name\":\"C\"},{\"name\":\"D\",\"streams\":[{\"id\":\"2\"}]}]}]";
    }

    /**
     * Gives "Name: Sub(ids) Sub(ids)". Ids are run together with no separator, which works while
     * each id is one character.
     */
    private static String describe(ArrayList<? extends BaseBouquet> bouquets) {
        StringBuilder text = new StringBuilder();
        for (BaseBouquet bouquet : bouquets) {
            text.append(bouquet.getName()).append(':');
            for (SubBouquet sub : bouquet.getSubBouquets()) {
                text.append(' ').append(sub.getName()).append('(');
                for (MainDto stream : sub.getStreams())
                    text.append(stream.getId());
                text.append(')');
            }
        }
        return text.toString();
    }

    @Test
    public void loadingDropsEmptyBouquetsAndSubBouquetsAndPutsAllFirst() throws Exception {
        // Decoded as Retrofit's Jackson converter does, from JSON shaped like the server's.
        ObjectMapper mapper = new ObjectMapper();
        Media media = mapper.readValue("{\"liveBouquets\":" + bouquets("liveStreams")
                + ",\"vodBouquets\":" + bouquets("vodStreams")
                + ",\"seriesBouquets\":" + bouquets("series") + "}", Media.class);

        // All comes first and holds all three of Full's streams, 1, 2 and 3.
        assertEquals("Full: All(123) A(13) D(2)", describe(media.getLiveBouquets()));
        assertEquals("Full: All(123) A(13) D(2)", describe(media.getVodBouquets()));
        assertEquals("Full: All(123) A(13) D(2)", describe(media.getSeriesBouquets()));

        // Missing lists load as empty ones.
        Media empty = mapper.readValue("{}", Media.class);
        assertEquals(0, empty.getLiveBouquets().size() + empty.getVodBouquets().size() + empty.getSeriesBouquets().size());
    }
}
