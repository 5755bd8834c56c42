package com.daltevex.GenericOScope.date;

/**
 * A DateModel is the model that is used to deal with dates. You can select the type of date by choosing one
 * of the implementing classes like SimpleDateModel or DotDateModel.
 */
public interface DateModel {

}
