/*
 * Turns each ConversationResponse into four records (a conversation entity, its last message, a
 * local patient and a user summary) and appends one of each to four caller-supplied lists. Because
 * every accept adds exactly one item to each list, the same index in all four lists refers to the
 * same response.
 */
package app.conversation2;

import app.message.model.Message;
import co.torravel.mivemex.conversation.network.ConversationResponse;
import co.torravel.mivemex.patient.data.local.PatientEntity;
import conversation.ConversationEntity;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import mapper.PatientMappers;
import profile.UserSummary;

public final class ConversationCollector implements Consumer {
    public final List conversations;
    public final List messages;
    public final List patients;
    public final List patientSummaries;

    /**
     * The lists are kept by reference, not copied, so the caller reads the results from the very
     * lists it passed in.
     */
    public ConversationCollector(ArrayList c, ArrayList m, ArrayList p, ArrayList ps) {
        this.conversations = c;
        this.messages = m;
        this.patients = p;
        this.patientSummaries = ps;
    }

    @Override
    public void accept(Object argument) {
        ConversationResponse response = (ConversationResponse) argument;
        ConversationEntity entity = new ConversationEntity(response);
        Message message = new Message(response.getLastMessage());
        // The patient goes to the domain model and back to a local entity, and the summary below
        // takes its id, name and avatar from that mapped entity.
        PatientEntity patient = PatientMappers.toLocalPatient(PatientMappers.toDomainPatient(response.getPatient()));
        UserSummary summary = new UserSummary(patient.recordId, patient.name, patient.avatarUrl);
        // The conversation takes its read state from its last message. The message is linked
        // through the conversation's conversationId, and the conversation to the patient through
        // recordId.
        entity.read = message.read;
        entity.patientId = patient.recordId;
        message.activityKey = entity.conversationId;
        this.conversations.add(entity);
        this.messages.add(message);
        this.patients.add(patient);
        this.patientSummaries.add(summary);
    }

    @Override
    public Consumer andThen(Consumer after) {
        return Consumer.super.andThen(after);
    }
}
