/*
 * Locates a stream by bouquet, sub-bouquet and stream index; each index defaults to -1 when no
 * position is given.
 */
package com.player.framework.api.model;

public class StreamSearchResult {
  public int BouquetIndex = -1;
  public int SubBouquetIndex = -1;
  public int StreamIndex = -1;

  public StreamSearchResult() {
  }

  public StreamSearchResult(int bouquetIndex, int subBouquetIndex, int streamIndex) {
    BouquetIndex = bouquetIndex;
    SubBouquetIndex = subBouquetIndex;
    StreamIndex = streamIndex;
  }
}
