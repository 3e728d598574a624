/*
 * Maps the GraphQL ID scalar to Java String, so ID values are read and written as strings.
 */
package com.galvotec.respect.apolloClient.type;

import com.apollographql.apollo.api.ScalarType;

public enum CustomType implements ScalarType {
  ID {
    @Override
    public String typeName() {
      return "ID";
    }

    @Override
    public Class javaType() {
      return String.class;
    }
  };
}
