/*
 * Suspension frame for UserRepository.saveAll. It has slots for profile strings and dates, body
 * measures and age, boolean flags, several lists, a list of pending items and a number of untyped
 * saved objects. Resuming it calls saveAll with fixed leading arguments and this frame.
 */
package app.sync;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveAllContinuation extends ContinuationImpl {
    public List allergies;
    public List dislikedFoods;
    public List subscriptions;
    public String appVersion;
    public boolean premium;
    public double weight;
    public double height;
    public double targetWeight;
    public int age;
    public Object result;
    public int label;
    public Object savedPlan;
    public boolean newUser;
    public boolean synced;
    public UserRepository savedRepository;
    public String userId;
    public Object savedUser;
    public Object savedResponse;
    public Object savedProfile;
    public Object savedSettings;
    public Serializable serializedValue;
    public ArrayList pendingItems;
    public String name;
    public String lastName;
    public Date birthDate;
    public String gender;
    public String country;
    public String language;
    public Date registrationDate;
    public String goal;
    public String activityLevel;
    public String dietType;
    public String unitSystem;
    public String timeZone;
    public String platform;
    public List meals;
    public List preferences;
    public final UserRepository userRepository;

    public SaveAllContinuation(UserRepository userRepository, ContinuationImpl completion) {
        super(completion);
        this.userRepository = userRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Bit 31 is set over the step, so label 4 becomes -2147483644. No saved field is touched
        // here.
        this.label |= Integer.MIN_VALUE;
        // The eight leading arguments are constants in this order: null, null, false, null, false,
        // null, null, false.
        return this.userRepository.saveAll(null, null, false, null, false, null, null, false, this);
    }
}
