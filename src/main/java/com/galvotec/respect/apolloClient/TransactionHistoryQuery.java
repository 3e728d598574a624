/*
 * Describes a paged GraphQL query that fetches a list of transactions, passing limit and skip as
 * the first and after arguments. Builder or the constructor feeds the two ints into Variables,
 * which exposes them as an ordered map and writes them through a marshaller. Data.Mapper reads the
 * transactions list and hands each element to one shared Transaction.Mapper. That mapper reads ten
 * fields in the order of Transaction.$responseFields and builds a Transaction, whose constructor
 * enforces the non-null ones. The marshallers walk the same structure in reverse: Data writes the
 * list, and each Transaction writes its own fields.
 */
package com.galvotec.respect.apolloClient;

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
import com.galvotec.respect.apolloClient.type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TransactionHistoryQuery implements Query<TransactionHistoryQuery.Data, TransactionHistoryQuery.Data, TransactionHistoryQuery.Variables> {
  public static final String OPERATION_ID = "a8d2869a70d7b0fb6cb5d49e0e5febd80b7e2208302713cfacd55fdc0f499bdd";

  /**
   * The selection lists __typename plus nine fields, and Transaction.$responseFields mirrors that
   * list entry for entry. Adding a field here needs a matching entry there, plus a constructor
   * parameter, a mapper read and a marshaller write.
   */
  public static final String QUERY_DOCUMENT = "query TransactionHistory($limit: Int!, $skip: Int!) {\n"
      + "  transactions(first: $limit, after: $skip) {\n"
      + "    __typename\n"
      + "    _id\n"
      + "    type\n"
      + "    status\n"
      + "    amount\n"
      + "    currency\n"
      + "    paymentProvider\n"
      + "    remark\n"
      + "    createdAt\n"
      + "    updatedAt\n"
      + "  }\n"
      + "}";

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "TransactionHistory";
    }
  };

  private final TransactionHistoryQuery.Variables variables;

  /**
   * No null checks are needed because both variables are required ints; zero or negative values
   * are passed through as given.
   */
  public TransactionHistoryQuery(int limit, int skip) {
    variables = new TransactionHistoryQuery.Variables(limit, skip);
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
  public TransactionHistoryQuery.Variables variables() {
    return variables;
  }

  @Override
  public TransactionHistoryQuery.Data wrapData(TransactionHistoryQuery.Data data) {
    return data;
  }

  @Override
  public ResponseFieldMapper<TransactionHistoryQuery.Data> responseFieldMapper() {
    return new TransactionHistoryQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Both default to 0 if never set, so builder().build() asks for first: 0, after: 0.
     */
    private int limit;

    private int skip;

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

    public TransactionHistoryQuery build() {
      return new TransactionHistoryQuery(limit, skip);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final int limit;

    private final int skip;

    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Both keys are always present. For example, limit(20).skip(40) gives {limit=20, skip=40} in
     * that order, and the document binds them to first: 20 and after: 40.
     */
    Variables(int limit, int skip) {
      this.limit = limit;
      this.skip = skip;
      this.valueMap.put("limit", limit);
      this.valueMap.put("skip", skip);
    }

    public int limit() {
      return this.limit;
    }

    public int skip() {
      return this.skip;
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the same two keys in the same order as valueMap.
          writer.writeInt("limit", Variables.this.limit);
          writer.writeInt("skip", Variables.this.skip);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The argument map links each GraphQL argument to the variable that supplies it, which is
     * where the renaming happens: first reads limit and after reads skip. The trailing true marks
     * the list itself as nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("transactions", "transactions", new UnmodifiableMapBuilder<String, Object>(2)
        .put("first", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "limit")
        .build())
        .put("after", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "skip")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * May be null when the response carries null for the list; equals, hashCode and toString
     * handle that case.
     */
    final List<Transaction> transactions;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(List<Transaction> transactions) {
      this.transactions = transactions;
    }

    public List<Transaction> transactions() {
      return this.transactions;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Each element writes itself through its own marshaller, so Data needs no knowledge of
          // Transaction's fields. The raw List is cast back because the ListWriter callback is
          // untyped.
          writer.writeList($responseFields[0], transactions, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Transaction $item : (List<Transaction>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "transactions=" + transactions
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof TransactionHistoryQuery.Data) {
        TransactionHistoryQuery.Data that = (TransactionHistoryQuery.Data) o;
        return ((this.transactions == null) ? (that.transactions == null) : this.transactions.equals(that.transactions));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1000003;
        // A null list contributes 0, giving 1000003.
        h ^= (transactions == null) ? 0 : transactions.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<TransactionHistoryQuery.Data> {
      /**
       * One mapper instance is created per Data.Mapper and reused for every list element, which
       * works because Transaction.Mapper keeps no state between calls.
       */
      final Transaction.Mapper transactionFieldMapper = new Transaction.Mapper();

      @Override
      public TransactionHistoryQuery.Data map(ResponseReader reader) {
        // readList invokes the ListReader once per element, and readObject opens that element as a
        // nested reader, so transactionFieldMapper sees one transaction at a time.
        final List<Transaction> transactions = reader.readList($responseFields[0], new ResponseReader.ListReader<Transaction>() {
          @Override
          public Transaction read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Transaction>() {
              @Override
              public Transaction read(ResponseReader reader) {
                return transactionFieldMapper.map(reader);
              }
            });
          }
        });
        return new TransactionHistoryQuery.Data(transactions);
      }
    }
  }

  public static class Transaction {
    /**
     * Entry order fixes the index used by both the Mapper and the marshaller. The fourth argument
     * is the nullable flag: false for the first seven fields and true for remark, createdAt and
     * updatedAt. _id is declared as the custom scalar CustomType.ID but is held as a String.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("_id", "_id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("status", "status", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("amount", "amount", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("currency", "currency", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("paymentProvider", "paymentProvider", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("remark", "remark", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("createdAt", "createdAt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("updatedAt", "updatedAt", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String _id;

    final String type;

    final String status;

    final String amount;

    final String currency;

    final String paymentProvider;

    final String remark;

    final String createdAt;

    final String updatedAt;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * The seven fields marked non-null in $responseFields are checked here, so a response lacking
     * one of them throws while the Mapper builds the object. The last three are stored as given,
     * null included.
     */
    public Transaction(String __typename, String _id, String type,
        String status, String amount, String currency,
        String paymentProvider, String remark, String createdAt,
        String updatedAt) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this._id = Utils.checkNotNull(_id, "_id == null");
      this.type = Utils.checkNotNull(type, "type == null");
      this.status = Utils.checkNotNull(status, "status == null");
      this.amount = Utils.checkNotNull(amount, "amount == null");
      this.currency = Utils.checkNotNull(currency, "currency == null");
      this.paymentProvider = Utils.checkNotNull(paymentProvider, "paymentProvider == null");
      this.remark = remark;
      this.createdAt = createdAt;
      this.updatedAt = updatedAt;
    }

    public String __typename() {
      return this.__typename;
    }

    public String _id() {
      return this._id;
    }

    public String type() {
      return this.type;
    }

    public String status() {
      return this.status;
    }

    public String amount() {
      return this.amount;
    }

    public String currency() {
      return this.currency;
    }

    public String paymentProvider() {
      return this.paymentProvider;
    }

    public String remark() {
      return this.remark;
    }

    public String createdAt() {
      return this.createdAt;
    }

    public String updatedAt() {
      return this.updatedAt;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // _id goes through writeCustom with the CustomTypeField cast, matching how the Mapper
          // reads it with readCustomType.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], _id);
          writer.writeString($responseFields[2], type);
          writer.writeString($responseFields[3], status);
          writer.writeString($responseFields[4], amount);
          writer.writeString($responseFields[5], currency);
          writer.writeString($responseFields[6], paymentProvider);
          writer.writeString($responseFields[7], remark);
          writer.writeString($responseFields[8], createdAt);
          writer.writeString($responseFields[9], updatedAt);
        }
      };
    }

    @Override
    public String toString() {
      // Built once from all ten fields, printing null for missing optional ones, and reused
      // afterwards.
      if ($toString == null) {
        $toString = "Transaction{"
          + "__typename=" + __typename + ", "
          + "_id=" + _id + ", "
          + "type=" + type + ", "
          + "status=" + status + ", "
          + "amount=" + amount + ", "
          + "currency=" + currency + ", "
          + "paymentProvider=" + paymentProvider + ", "
          + "remark=" + remark + ", "
          + "createdAt=" + createdAt + ", "
          + "updatedAt=" + updatedAt
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Transaction) {
        Transaction that = (Transaction) o;
        // The required fields are compared directly because the constructor rules out null; only
        // the three optional ones need the null-safe form.
        return this.__typename.equals(that.__typename)
         && this._id.equals(that._id)
         && this.type.equals(that.type)
         && this.status.equals(that.status)
         && this.amount.equals(that.amount)
         && this.currency.equals(that.currency)
         && this.paymentProvider.equals(that.paymentProvider)
         && ((this.remark == null) ? (that.remark == null) : this.remark.equals(that.remark))
         && ((this.createdAt == null) ? (that.createdAt == null) : this.createdAt.equals(that.createdAt))
         && ((this.updatedAt == null) ? (that.updatedAt == null) : this.updatedAt.equals(that.updatedAt));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each step multiplies by 1000003 before mixing in the next field, so swapping two field
        // values changes the result, and int overflow simply wraps. Missing optional fields
        // contribute 0 at their step.
        int h = 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= _id.hashCode();
        h *= 1000003;
        h ^= type.hashCode();
        h *= 1000003;
        h ^= status.hashCode();
        h *= 1000003;
        h ^= amount.hashCode();
        h *= 1000003;
        h ^= currency.hashCode();
        h *= 1000003;
        h ^= paymentProvider.hashCode();
        h *= 1000003;
        h ^= (remark == null) ? 0 : remark.hashCode();
        h *= 1000003;
        h ^= (createdAt == null) ? 0 : createdAt.hashCode();
        h *= 1000003;
        h ^= (updatedAt == null) ? 0 : updatedAt.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Transaction> {
      @Override
      public Transaction map(ResponseReader reader) {
        // Reads run in index order from 0 to 9, each using the entry at the same index the
        // marshaller writes with, so reordering $responseFields must keep both in step.
        final String __typename = reader.readString($responseFields[0]);
        final String _id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String type = reader.readString($responseFields[2]);
        final String status = reader.readString($responseFields[3]);
        final String amount = reader.readString($responseFields[4]);
        final String currency = reader.readString($responseFields[5]);
        final String paymentProvider = reader.readString($responseFields[6]);
        final String remark = reader.readString($responseFields[7]);
        final String createdAt = reader.readString($responseFields[8]);
        final String updatedAt = reader.readString($responseFields[9]);
        return new Transaction(__typename, _id, type, status, amount, currency, paymentProvider, remark, createdAt, updatedAt);
      }
    }
  }
}
