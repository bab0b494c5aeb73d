/*
 * Holds one static, mutable Retrofit reference that stays null until assigned.
 */
package lorbeto.network;

import retrofit2.Retrofit;

public class RetrofitHolder {
    public static Retrofit retrofit;
}
