/*
 * Filters a list of streams by a case-insensitive substring match on each stream's name.
 */
package com.calroria.ferrari.viewmodel;

import android.content.Context;

import androidx.databinding.BaseObservable;

import com.player.framework.api.model.BaseStream;

import java.util.ArrayList;

public class SearchViewModel extends BaseObservable {

    private Context context;

    public SearchViewModel(Context context) {
        this.context = context;
    }

    /**
     * Keeps the input order; a null list gives an empty list, an empty query keeps every stream
     * because contains("") is true, and a null query throws on toLowerCase.
     */
    public ArrayList<BaseStream> filterStreams(ArrayList<BaseStream> list, String query){
        ArrayList<BaseStream> retList = new ArrayList<>();
        query = query.toLowerCase();
        if (list != null)
            for (BaseStream s : list){
                if (s.getName().toLowerCase().contains(query))
                    retList.add(s);
            }
        return retList;
    }

}
