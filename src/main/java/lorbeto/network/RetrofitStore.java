/*
 * A separate static Retrofit slot, null until set and unrelated to RetrofitHolder.
 */
package lorbeto.network;

import retrofit2.Retrofit;

public class RetrofitStore {
    public static Retrofit retrofit;
}
