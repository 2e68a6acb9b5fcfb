/*
 * Static pass-through helpers over the Android Health Connect API. They build an id-based read
 * request builder for a given record class and read the error code and message from a
 * HealthConnectException.
 */
package app.repository;

import android.health.connect.HealthConnectException;
import android.health.connect.ReadRecordsRequestUsingIds;

public abstract class HealthConnectErrors {
    public static ReadRecordsRequestUsingIds.Builder createRecordsRequestBuilder(Class recordType){
        return new ReadRecordsRequestUsingIds.Builder<>(recordType);
    }
    
    public static int getErrorCode(HealthConnectException exception){
        return exception.getErrorCode();
    }
    
    public static String getErrorMessage(HealthConnectException exception){
        return exception.getMessage();
    }
    
    public static void noOp(){
    }
}
