/*
 * Describes one paged GraphQL read of donation records for the Apollo client runtime. A caller
 * builds a DonationQuery, usually through Builder, which fixes limit, skip and the optional sort
 * into Variables. The runtime sends QUERY_DOCUMENT with those variables, then hands the response
 * reader to Data.Mapper, which reads the donation list and passes each element to Donation.Mapper.
 * Data and Donation can also write themselves back out through their marshallers, using the same
 * $responseFields arrays as the mappers, so reading and writing share the position of each field
 * in those arrays.
 */
package com.galvotec.respect.apolloClient;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DonationQuery implements Query<DonationQuery.Data, DonationQuery.Data, DonationQuery.Variables> {
  public static final String OPERATION_ID = "95ae77c21331291bb84dde0f79cbd2492c92a03a7965db64536cc4a95c38fbf7";

  /**
   * The selection set must agree with Donation.$responseFields: each selected field has a matching
   * array entry, field, constructor argument, marshaller write and mapper read, so adding or
   * removing one means changing all of them together. $limit and $skip are required ints, while
   * $sort may be left out.
   */
  public static final String QUERY_DOCUMENT = "query DonationQuery($limit: Int!, $skip: Int!, $sort: String) {\n"
      + "  donation(first: $limit, after: $skip, sort: $sort) {\n"
      + "    __typename\n"
      + "    name\n"
      + "    country\n"
      + "    currency\n"
      + "    amount\n"
      + "    postedOn\n"
      + "  }\n"
      + "}";

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "DonationQuery";
    }
  };

  private final DonationQuery.Variables variables;

  /**
   * Utils.checkNotNull rejects a null Input holder, so an unset sort has to be passed as
   * Input.absent() rather than as null. limit and skip are primitives, so they are always present.
   */
  public DonationQuery(int limit, int skip, Input<String> sort) {
    Utils.checkNotNull(sort, "sort == null");
    variables = new DonationQuery.Variables(limit, skip, sort);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public DonationQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<DonationQuery.Data> responseFieldMapper() {
    return new DonationQuery.Data.Mapper();
  }

  /**
   * Data is both the raw and the wrapped result type of this query, so no conversion is needed and
   * the same instance comes back.
   */
  @Override
  public DonationQuery.Data wrapData(DonationQuery.Data data) {
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields that are never set keep their defaults: limit and skip stay 0 and sort stays absent.
   * For example, builder().build() with no setter calls asks for first 0 after 0 with no sort
   * argument.
   */
  public static final class Builder {
    private int limit;
    private int skip;
    private Input<String> sort = Input.absent();

    Builder() {
    }

    public Builder limit(int limit) {
      this.limit = limit;
      return this;
    }

    public Builder skip(int skip) {
      this.skip = skip;
      return this;
    }

    /**
     * Input.fromNullable replaces the absent default, and the defined check in Variables then
     * decides whether sort is sent.
     */
    public Builder sort(String sort) {
      this.sort = Input.fromNullable(sort);
      return this;
    }

    public DonationQuery build() {
      return new DonationQuery(limit, skip, sort);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final int limit;
    private final int skip;
    private final Input<String> sort;

    /**
     * Insertion-ordered store of the variables, filled once by the constructor, so valueMap()
     * lists limit, then skip, then sort when it is defined. Because the field is transient, Java
     * serialization of this object leaves it out.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(int limit, int skip, Input<String> sort) {
      this.limit = limit;
      this.skip = skip;
      this.sort = sort;
      this.valueMap.put("limit", limit);
      this.valueMap.put("skip", skip);
      // An absent sort is skipped here and in the marshaller below, so the request leaves the
      // variable out rather than sending it. In that case valueMap() has two entries instead of
      // three.
      if (sort.defined) {
        this.valueMap.put("sort", sort.value);
      }
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, and any attempt to change it throws
      // UnsupportedOperationException.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeInt("limit", limit);
          writer.writeInt("skip", skip);
          if (sort.defined) {
            writer.writeString("sort", sort.value);
          }
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Describes the single donation field for both reading and writing. It is a list, and its
     * first, after and sort arguments are bound by name to the $limit, $skip and $sort variables.
     * The true flag marks the field as nullable, so donation() may return null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("donation", "donation", new UnmodifiableMapBuilder<String, Object>(3)
          .put("first", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "limit")
          .build())
          .put("after", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "skip")
          .build())
          .put("sort", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "sort")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final List<Donation> donation;

    public Data(List<Donation> donation) {
      this.donation = donation;
    }

    public List<Donation> donation() {
      return this.donation;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Each element is written through its own marshaller, in list order.
          writer.writeList($responseFields[0], donation, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Donation $item : (List<Donation>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every list element; Donation.Mapper keeps no
       * state between calls.
       */
      final Donation.Mapper donationFieldMapper = new Donation.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final List<Donation> donation = reader.readList($responseFields[0], new ResponseReader.ListReader<Donation>() {
          @Override
          public Donation read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Donation>() {
              @Override
              public Donation read(ResponseReader reader) {
                return donationFieldMapper.map(reader);
              }
            });
          }
        });
        return new Data(donation);
      }
    }
  }

  public static class Donation {
    /**
     * Only __typename is declared non-null (the false flag), which matches the checkNotNull in the
     * constructor; the other five fields are nullable strings. amount and postedOn are kept as raw
     * strings and are not parsed as numbers or dates.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("country", "country", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("currency", "currency", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("amount", "amount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("postedOn", "postedOn", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;
    final String name;
    final String country;
    final String currency;
    final String amount;
    final String postedOn;

    public Donation(String __typename, String name, String country, String currency, String amount, String postedOn) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
      this.country = country;
      this.currency = currency;
      this.amount = amount;
      this.postedOn = postedOn;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
          writer.writeString($responseFields[2], country);
          writer.writeString($responseFields[3], currency);
          writer.writeString($responseFields[4], amount);
          writer.writeString($responseFields[5], postedOn);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Donation> {
      @Override
      public Donation map(ResponseReader reader) {
        // Reads use the same array positions as the marshaller above; for example, position 4 is
        // amount in both. Reordering $responseFields without updating both sides would swap values
        // between fields.
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        final String country = reader.readString($responseFields[2]);
        final String currency = reader.readString($responseFields[3]);
        final String amount = reader.readString($responseFields[4]);
        final String postedOn = reader.readString($responseFields[5]);
        return new Donation(__typename, name, country, currency, amount, postedOn);
      }
    }
  }
}
