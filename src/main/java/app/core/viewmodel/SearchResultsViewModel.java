package app.core.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.api.ThuvienhdClient;

import com.evtatix.model.Movie;

import java.util.List;

/** Holds the movie feed client and the movies of the last search. */
public class SearchResultsViewModel extends ViewModel {
    public ThuvienhdClient repository;
    public MutableLiveData<List<Movie>> results;
}
